package com.obravia.platform.device.result;

import com.obravia.platform.api.response.BaseResponse;
import com.obravia.platform.device.ulife.response.DevResponse;

/**
 * PIR detection setting: switch (1 = on) and sensitivity.
 */
public class GetPirDetectResult extends DevResult {
    protected int pirSwitch;
    protected int sensitivity;

    public GetPirDetectResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getPirDetect, errorCode, responseCode, content);
    }

    @Override
    protected void parserJson(String json) {
        Response response = gson.fromJson(json, Response.class);
        if (response != null && response.Body != null && response.Body.DeviceParam != null) {
            Response.Param param = response.Body.DeviceParam;
            pirSwitch = param.c_switch;
            sensitivity = param.c_sensitivity;
        }
    }

    public int getPirSwitch() {
        return pirSwitch;
    }

    public int getSensitivity() {
        return sensitivity;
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
            public int c_switch;
            public int c_sensitivity;
        }
    }
}
