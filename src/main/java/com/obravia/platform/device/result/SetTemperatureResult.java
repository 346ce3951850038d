/*
 * Reads a set-temperature reply through Gson into Response and copies DeviceParam.result into the
 * inherited resultCode, keeping the setDevTemperature tag that the constructor passes up.
 */
package com.obravia.platform.device.result;

import com.obravia.platform.api.response.BaseResponse;
import com.obravia.platform.device.ulife.response.DevResponse;

/**
 * Result of setting the temperature alarm; resultCode is the device's own result.
 */
public class SetTemperatureResult extends DevResult {
    public SetTemperatureResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.setDevTemperature, errorCode, responseCode, content);
    }

    @Override
    protected void parserJson(String json) {
        Response response = gson.fromJson(json, Response.class);
        // Any level of the envelope may be missing from the JSON; when one is, resultCode keeps
        // the value it already had.
        if (response != null && response.Body != null && response.Body.DeviceParam != null) {
            Response.Param param = response.Body.DeviceParam;
            resultCode = param.result;
        }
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
            /**
             * If DeviceParam arrives without this key, Gson leaves it 0, and resultCode then
             * becomes 0.
             */
            public int result;
        }
    }
}
