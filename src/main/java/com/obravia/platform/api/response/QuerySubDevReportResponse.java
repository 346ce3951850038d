/*
 * Plain holder for a sub-device status reply: the parent device id and a list of sub devices, each
 * with its id, channel count and online value.
 */
package com.obravia.platform.api.response;

import java.util.List;

/**
 * 子设备上线状态应答.
 */
public class QuerySubDevReportResponse extends BaseResponse {

    public ResponseBody Body;

    public static class ResponseBody {
        public String DeviceId;
        public List<SubDevInfo> SubDevList;
    }

    public static class SubDevInfo {
        public String SubId;
        public int ChanNum;
        public int Online;
    }
}
