package com.obravia.platform.device.result;

import com.obravia.platform.api.response.BaseResponse;
import com.obravia.platform.device.ulife.response.DevResponse;

/**
 * On-time of the T-light in seconds; a subclass parser fills tLightTime.
 */
public class GetTlightTimeResult extends DevResult {
    protected int tLightTime;

    public GetTlightTimeResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getTlightTime, errorCode, responseCode, content);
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
            public int tlight_time;
        }
    }
}
