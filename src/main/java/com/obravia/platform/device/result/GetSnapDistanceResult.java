package com.obravia.platform.device.result;

import com.obravia.platform.api.response.BaseResponse;
import com.obravia.platform.device.ulife.response.DevResponse;

/**
 * Trigger distance of a still camera's snapshot.
 */
public class GetSnapDistanceResult extends DevResult {
    protected int snapDistance;

    public GetSnapDistanceResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getSnapDistance, errorCode, responseCode, content);
    }

    @Override
    protected void parserJson(String json) {
        Response response = gson.fromJson(json, Response.class);
        if (response != null && response.Body != null && response.Body.DeviceParam != null) {
            Response.Param param = response.Body.DeviceParam;
            snapDistance = param.snap_distance;
        }
    }

    public int getSnapDistance() {
        return snapDistance;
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
            public int snap_distance;
        }
    }
}
