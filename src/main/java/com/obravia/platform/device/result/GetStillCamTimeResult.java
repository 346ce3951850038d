package com.obravia.platform.device.result;

import com.obravia.platform.api.response.BaseResponse;
import com.obravia.platform.device.ulife.response.DevResponse;

/**
 * Interval in seconds between the pictures of a still camera.
 */
public class GetStillCamTimeResult extends DevResult {
    protected int stillCamTime;

    public GetStillCamTimeResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getStillCamTime, errorCode, responseCode, content);
    }

    @Override
    protected void parserJson(String json) {
        Response response = gson.fromJson(json, Response.class);
        if (response != null && response.Body != null && response.Body.DeviceParam != null) {
            Response.Param param = response.Body.DeviceParam;
            stillCamTime = param.still_cam_time;
        }
    }

    public int getStillCamTime() {
        return stillCamTime;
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
            public int still_cam_time;
        }
    }
}
