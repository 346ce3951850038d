package com.obravia.platform.device.ulife.response;

import com.obravia.platform.api.response.BaseResponse;

import java.util.List;

/**
 * Reply carrying one page of records: S and E are the start and end UTC seconds as strings, AT the alarm type.
 * Field names are the JSON keys (Gson matches them by name), so they keep the device's spelling.
 */
public class StRecordInfoResponse extends BaseResponse {
    public DevBody Body;

    public static class DevBody extends BaseResponse.DevResponseBody {
        public Param DeviceParam;
    }

    public static class Param extends DevResponse.ResponseDeviceParam {
        public List<Record> RecordList;
    }

    public static class Record {
        public String S;
        public String E;
        public int AT;
    }
}
