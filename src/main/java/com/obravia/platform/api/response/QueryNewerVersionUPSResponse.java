package com.obravia.platform.api.response;

/**
 * 新版本查询应答: HasNewer 1 when a newer version exists; app and fw name the newest application
 * and firmware packages, Des describes them, and UpsIp/UpsPort is where the device fetches them.
 */
public class QueryNewerVersionUPSResponse extends BaseResponse {

    public ResponseBody Body;

    public static class ResponseBody {
        public String DeviceId;
        public int HasNewer;
        public String app;
        public String fw;
        public String UpsIp;
        public int UpsPort;
        public String NewVersion;
        public boolean isForce;
        public Description Des;
    }

    public static class Description {
        public String app;
        public String fw;
    }
}
