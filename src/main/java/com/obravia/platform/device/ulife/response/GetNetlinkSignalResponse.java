package com.obravia.platform.device.ulife.response;

import com.obravia.platform.api.response.BaseResponse;

/**
 * Reply carrying the network link signal level.
 * Field names are the JSON keys (Gson matches them by name), so they keep the device's spelling.
 */
public class GetNetlinkSignalResponse extends BaseResponse {
    public DevBody Body;

    public static class DevBody extends BaseResponse.DevResponseBody {
        public Param DeviceParam;
    }

    public static class Param extends DevResponse.ResponseDeviceParam {
        public int netlink_signal;
    }
}
