package com.obravia.platform.device.result;

import com.obravia.platform.api.response.BaseResponse;
import com.obravia.platform.device.ulife.response.DevResponse;

/**
 * Status of the T-light; a subclass parser fills tLightStatus.
 */
public class GetTlightStatusResult extends DevResult {
    protected int tLightStatus;

    public GetTlightStatusResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getTlightStatus, errorCode, responseCode, content);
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
            public int tlight_status;
        }
    }
}
