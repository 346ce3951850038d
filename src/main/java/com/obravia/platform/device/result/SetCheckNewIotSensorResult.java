package com.obravia.platform.device.result;

import com.obravia.platform.api.response.BaseResponse;
import com.obravia.platform.device.ulife.response.DevResponse;

/**
 * Result of checking for a new Iot sensor: the id of the sensor found (empty when none).
 */
public class SetCheckNewIotSensorResult extends DevResult {
    protected String sensorId;

    public SetCheckNewIotSensorResult(int errorCode, int responseCode, String content) {
        super(0, DevCmd.setCheckNewIotSensor, errorCode, responseCode, content);
    }

    @Override
    protected void parserJson(String json) {
        Response response = gson.fromJson(json, Response.class);
        if (response != null && response.Body != null && response.Body.DeviceParam != null) {
            Response.Param param = response.Body.DeviceParam;
            sensorId = param.iot_sensor_id;
        }
    }

    public String getSensorId() {
        return sensorId;
    }

    /**
     * The reply; field names are the JSON keys of Body.DeviceParam.
     */
    public static class Response extends BaseResponse {
        public DevBody Body;

        public static class DevBody extends BaseResponse.DevResponseBody {
            public Param DeviceParam;
        }

        public static class Param extends DevResponse.ResponseDeviceParam {
            public String iot_sensor_id;
        }
    }
}
