/*
 * Device list of the user. Each DeviceBody holds identity, ownership, online Status, area,
 * capability string, media transport type, stream credentials and software and hardware versions.
 */
package com.obravia.platform.api.response;

import java.util.List;

/**
 * 用户设备列表应答: DeviceOwner 1 for the owner, 0 for a shared device; Status 1 online.
 */
public class GetDeviceListResponse extends BaseResponse {

    public ResponseBody Body;

    public static class ResponseBody {
        public List<DeviceBody> DeviceList;
    }

    public static class DeviceBody {
        public String DeviceId;
        public String DeviceName;
        public int DeviceOwner;
        public int DeviceType;
        public String StreamUser;
        public String StreamPassword;
        public int Status;
        public String AreaId;
        /**
         * The capabilities arrive as a single string, which this class does not parse.
         */
        public String DeviceCap;
        public int MediaTransportType;
        public String DeviceSfwVer;
        public String DeviceHdwVer;
    }
}
