/*
 * Scene task list; each task has its id, a name and an integer ExeEnable switch.
 */
package com.obravia.platform.api.response;

import java.util.List;

/**
 * 场景任务列表应答.
 */
public class GetSceneTaskListResponse extends BaseResponse {

    public ResponseBody Body;

    public static class ResponseBody {
        public List<Data> SceneTaskList;
    }

    public static class Data {
        public int SceneTaskId;
        public String SceneTaskName;
        public int ExeEnable;
    }
}
