package com.obravia.platform.device.ulife.response;

import com.obravia.platform.api.response.BaseResponse;

/**
 * Reply carrying the SD card sizes (also sent after a format).
 * Field names are the JSON keys (Gson matches them by name), so they keep the device's spelling.
 */
public class GetDevSdInfoResponse extends BaseResponse {
    public DevBody Body;

    public static class DevBody extends BaseResponse.DevResponseBody {
        public Param DeviceParam;
    }

    public static class Param extends DevResponse.ResponseDeviceParam {
        public long a_total_size;
        public long a_used_size;
        public long a_free_size;
    }
}
