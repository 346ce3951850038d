/*
 * Parses the reply to an addSceneTask command into the new scene task's id and its device id.
 */
package app.net.request;

import com.obravia.platform.api.response.AddSceneTaskResponse;

/**
 * @Description: 添加返回结果
 */
public class AddSceneTaskResult extends PlatResult {
    public String deviceId;
    public int sceneTaskId;

    public AddSceneTaskResult(int eventType, int code, String json) {
        super(PlatCmd.addSceneTask, eventType, code, json);
    }

    @Override
    protected void parseJson(String json) {
        AddSceneTaskResponse response = gson.fromJson(json, AddSceneTaskResponse.class);
        if (response == null) {
            return;
        }

        // This checks the ResultCode inside the JSON, not the code passed in; a non-zero one or a
        // missing Body leaves deviceId null and sceneTaskId 0.
        if (response.ResultCode != 0 || response.Body == null) {
            return;
        }

        deviceId = response.Body.DeviceId;
        sceneTaskId = response.Body.SceneTaskId;

    }

}
