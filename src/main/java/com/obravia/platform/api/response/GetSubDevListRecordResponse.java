/*
 * Sub-device records of one device. Each Sub is keyed by SubDevId, which is a different key from
 * SubId in the live sub-device list.
 */
package com.obravia.platform.api.response;

import java.util.List;

/**
 * 子设备记录应答.
 */
public class GetSubDevListRecordResponse extends BaseResponse {

    public ResponseBody Body;

    public static class ResponseBody {
        public String DeviceId;
        public String DeviceName;
        public List<Sub> SubDevList;
    }

    public static class Sub {
        public String SubDevId;
        public String ChanName;
    }
}
