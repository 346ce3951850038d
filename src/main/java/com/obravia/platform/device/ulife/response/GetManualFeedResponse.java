package com.obravia.platform.device.ulife.response;

import com.obravia.platform.api.response.BaseResponse;

/**
 * Reply carrying the feeder state.
 * Field names are the JSON keys (Gson matches them by name), so they keep the device's spelling.
 */
public class GetManualFeedResponse extends BaseResponse {
    public DevBody Body;

    public static class DevBody extends BaseResponse.DevResponseBody {
        public Param DeviceParam;
    }

    public static class Param extends DevResponse.ResponseDeviceParam {
        public int feed_bowl_status;
        public int feed_exit_status;
        public int feed_remain;
        public int feed_status;
    }
}
