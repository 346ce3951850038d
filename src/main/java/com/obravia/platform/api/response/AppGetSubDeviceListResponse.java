/*
 * Sub-device list reply. Each entry names its parent DeviceId and its SubId, a channel name and
 * number, and an integer Status.
 */
package com.obravia.platform.api.response;

import java.util.List;

/**
 * 子设备列表应答.
 */
public class AppGetSubDeviceListResponse extends BaseResponse {

    public ResponseBody Body;

    public static class ResponseBody {
        public List<SubDeviceBody> SubDevList;
    }

    public static class SubDeviceBody {
        public String DeviceId;
        public String SubId;
        public String ChanName;
        public int ChanNum;
        public int Status;
    }
}
