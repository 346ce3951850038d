package com.obravia.platform.device.result;

import app.device.task.model.IotSensorInfo;

import com.obravia.platform.api.response.BaseResponse;
import com.obravia.platform.device.ulife.response.DevResponse;

import java.util.List;

/**
 * State of the Iot sensors paired with a device; a subclass parser fills either the states or the
 * list of sensors.
 */
public class GetIotSensorStateResult extends DevResult {
    protected int sensorState;
    protected int sceneModeState;
    protected int strobeSirenState;
    protected List<IotSensorInfo> iotSensorInfos;

    public GetIotSensorStateResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getIotSensorState, errorCode, responseCode, content);
    }

    public int getSensorState() {
        return sensorState;
    }

    public int getSceneModeState() {
        return sceneModeState;
    }

    public int getStrobeSirenState() {
        return strobeSirenState;
    }

    public List<IotSensorInfo> getIotSensorInfos() {
        return iotSensorInfos;
    }

    /**
     * The reply; field names are the JSON keys of Body.DeviceParam. iot_sensor_id lists the
     * sensors, 12 characters each: a 6-character serial, then major, minor and revision as two
     * digits each.
     */
    public static class GetIotSensorStateResponse extends BaseResponse {
        public DevBody Body;

        public static class DevBody extends BaseResponse.DevResponseBody {
            public Param DeviceParam;
        }

        public static class Param extends DevResponse.ResponseDeviceParam {
            public String iot_sensor_id;
            public int iot_sensor_state;
            public int iot_scene_mode_state;
            public int iot_strobe_siren_state;
        }
    }
}
