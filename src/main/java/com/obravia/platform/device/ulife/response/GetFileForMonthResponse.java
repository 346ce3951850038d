package com.obravia.platform.device.ulife.response;

import com.obravia.platform.api.response.BaseResponse;

/**
 * Reply listing the days of a month that hold records: page_data is "yyyyMMdd,count|yyyyMMdd,count|...".
 * Field names are the JSON keys (Gson matches them by name), so they keep the device's spelling.
 */
public class GetFileForMonthResponse extends BaseResponse {
    public DevBody Body;

    public static class DevBody extends BaseResponse.DevResponseBody {
        public Param DeviceParam;
    }

    public static class Param extends DevResponse.ResponseDeviceParam {
        public String page_data;
    }
}
