package com.obravia.platform.device.result;

import com.obravia.platform.api.response.BaseResponse;
import com.obravia.platform.device.ulife.response.DevResponse;

/**
 * State of the paired strobe siren (0 = off).
 */
public class GetIotStrobeSirenStateResult extends DevResult {
    protected int sirenState;

    public GetIotStrobeSirenStateResult(int errorCode, int responseCode, String content) {
        super(0, DevCmd.getIotStrobeSirenState, errorCode, responseCode, content);
    }

    @Override
    protected void parserJson(String json) {
        Response response = gson.fromJson(json, Response.class);
        if (response != null && response.Body != null && response.Body.DeviceParam != null) {
            Response.Param param = response.Body.DeviceParam;
            sirenState = param.iot_strobe_siren_state;
        }
    }

    public int getSirenState() {
        return sirenState;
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
            public int iot_strobe_siren_state;
        }
    }
}
