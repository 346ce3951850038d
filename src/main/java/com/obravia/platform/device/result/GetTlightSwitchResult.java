package com.obravia.platform.device.result;

import com.obravia.platform.api.response.BaseResponse;
import com.obravia.platform.device.ulife.response.DevResponse;

/**
 * Switch of the T-light; a subclass parser fills tLightSwitch.
 */
public class GetTlightSwitchResult extends DevResult {
    protected int tLightSwitch;

    public GetTlightSwitchResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getTlightSwitch, errorCode, responseCode, content);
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
            public int tlight_switch;
        }
    }
}
