/*
 * Reply to adding a scene task: the device it belongs to and the new task's numeric id.
 */
package com.obravia.platform.api.response;

/**
 * 添加场景任务的应答.
 */
public class AddSceneTaskResponse extends BaseResponse {

    public ResponseBody Body;

    public static class ResponseBody {
        public String DeviceId;
        public int SceneTaskId;
    }
}
