/*
 * Triggers and actions of one scene task. IfSensorList holds the trigger sensors and ExeSensorList
 * the action sensors, both using the same entry type.
 */
package com.obravia.platform.api.response;

import java.util.List;

/**
 * 场景联动触发器和动作应答.
 */
public class GetSceneIfExeListResponse extends BaseResponse {

    public ResponseBody Body;

    public static class ResponseBody {
        public int SceneTaskId;
        public List<Data> IfSensorList;
        public List<Data> ExeSensorList;
    }

    public static class Data {
        public String SensorId;
        public String SensorName;
        public int SensorType;
    }
}
