/*
 * Turns the scene-task list reply into ChannelInfo beans, storing each task's id in channel, its
 * name in name and its ExeEnable flag in status.
 */
package app.net.request;

import app.bean.ChannelInfo;
import com.obravia.platform.api.response.GetSceneTaskListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取场景任务列表请求
 */
public class GetSceneTaskListRequest extends PlatResult {
    public List<ChannelInfo> sceneTasks;

    public GetSceneTaskListRequest(int eventType, int result, String response) {
        super(PlatCmd.getSceneTaskList, eventType, result, response);
    }

    @Override
    protected void parseJson(String response) {
        GetSceneTaskListResponse sceneTaskListResponse = gson.fromJson(response, GetSceneTaskListResponse.class);
        if (sceneTaskListResponse == null) return;
        if (sceneTaskListResponse.ResultCode != 0) return;
        if (sceneTaskListResponse.Body == null) return;
        // Past the three guards sceneTasks is non-null, and empty when SceneTaskList is absent or
        // empty; it stays null only when a guard returns.
        sceneTasks = new ArrayList<>();
        int i = 0;
        // Entries keep reply order.
        while (sceneTaskListResponse.Body.SceneTaskList != null && i < sceneTaskListResponse.Body.SceneTaskList.size()) {
            ChannelInfo channelInfo = new ChannelInfo();
            GetSceneTaskListResponse.Data data = sceneTaskListResponse.Body.SceneTaskList.get(i);
            channelInfo.channel = data.SceneTaskId;
            channelInfo.name = data.SceneTaskName;
            channelInfo.status = data.ExeEnable;
            sceneTasks.add(channelInfo);
            i++;
        }
    }
}
