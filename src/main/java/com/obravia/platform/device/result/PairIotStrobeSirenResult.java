package com.obravia.platform.device.result;

import com.obravia.platform.api.response.BaseResponse;
import com.obravia.platform.device.ulife.response.DevResponse;

/**
 * Result of pairing a strobe siren: the id of the paired siren.
 */
public class PairIotStrobeSirenResult extends DevResult {
    protected String sirenId;

    public PairIotStrobeSirenResult(int errorCode, int responseCode, String content) {
        super(0, DevCmd.pairIotStrobeSiren, errorCode, responseCode, content);
    }

    @Override
    protected void parserJson(String json) {
        Response response = gson.fromJson(json, Response.class);
        if (response != null && response.Body != null && response.Body.DeviceParam != null) {
            Response.Param param = response.Body.DeviceParam;
            sirenId = param.iot_strobe_siren_id;
        }
    }

    public String getSirenId() {
        return sirenId;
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
            public String iot_strobe_siren_id;
        }
    }
}
