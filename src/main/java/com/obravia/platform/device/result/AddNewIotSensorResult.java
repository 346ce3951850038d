package com.obravia.platform.device.result;

import com.obravia.platform.api.response.BaseResponse;
import com.obravia.platform.device.ulife.response.DevResponse;

/**
 * Result of adding an Iot sensor; a subclass parser fills the id the device assigned.
 */
public class AddNewIotSensorResult extends DevResult {
    protected String sensorId;

    public AddNewIotSensorResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.addNewIotSensor, errorCode, responseCode, content);
    }

    /**
     * The reply; field names are the JSON keys of Body.DeviceParam.
     */
    public static class AddNewIotSensorResponse extends BaseResponse {
        public DevBody Body;

        public static class DevBody extends BaseResponse.DevResponseBody {
            public Param DeviceParam;
        }

        public static class Param extends DevResponse.ResponseDeviceParam {
            public String iot_sensor_id;
        }
    }
}
