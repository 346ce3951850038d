/*
 * Parses a scene task's reply into its task id and two lists of ItemInfo beans, one for the
 * trigger sensors and one for the action sensors. Both lists are built by the same kind of loop
 * over Data entries, copying sensor id, name and type into key, value and type.
 */
package app.net.request;

import app.bean.ItemInfo;
import com.obravia.platform.api.response.GetSceneIfExeListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取场景联动触发器和动作的列表请求
 */
public class GetSceneIfExeListRequest extends PlatResult {
    public List<ItemInfo> ifSensors;
    public List<ItemInfo> exeSensors;
    public int sceneTaskId;

    public GetSceneIfExeListRequest(int eventType, int result, String response) {
        super(PlatCmd.getSceneIfExeList, eventType, result, response);
    }

    @Override
    protected void parseJson(String response) {
        GetSceneIfExeListResponse sceneIfExeListResponse = gson.fromJson(response, GetSceneIfExeListResponse.class);
        if (sceneIfExeListResponse == null) return;
        if (sceneIfExeListResponse.ResultCode != 0) return;
        if (sceneIfExeListResponse.Body == null) return;
        // sceneTaskId is only set after the reply, ResultCode and Body checks pass; otherwise it
        // stays 0 and both lists stay null.
        sceneTaskId = sceneIfExeListResponse.Body.SceneTaskId;
        ifSensors = new ArrayList<>();
        int i = 0;
        while (sceneIfExeListResponse.Body.IfSensorList != null && i < sceneIfExeListResponse.Body.IfSensorList.size()) {
            ItemInfo itemInfo = new ItemInfo();
            GetSceneIfExeListResponse.Data data = sceneIfExeListResponse.Body.IfSensorList.get(i);
            itemInfo.key = data.SensorId;
            itemInfo.value = data.SensorName;
            itemInfo.type = data.SensorType;
            ifSensors.add(itemInfo);
            i++;
        }
        exeSensors = new ArrayList<>();
        // The counter is reset so the second loop starts at the first ExeSensorList entry; a null
        // list on either side yields an empty list, not null.
        i = 0;
        while (sceneIfExeListResponse.Body.ExeSensorList != null && i < sceneIfExeListResponse.Body.ExeSensorList.size()) {
            ItemInfo itemInfo = new ItemInfo();
            GetSceneIfExeListResponse.Data data = sceneIfExeListResponse.Body.ExeSensorList.get(i);
            itemInfo.key = data.SensorId;
            itemInfo.value = data.SensorName;
            itemInfo.type = data.SensorType;
            exeSensors.add(itemInfo);
            i++;
        }
    }
}
