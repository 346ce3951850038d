/*
 * Forced devices of a user, with the keys DevId, DevName and DevCap rather than the
 * Device-prefixed keys of the device list.
 */
package com.obravia.platform.api.response;

import java.util.List;

/**
 * 强制绑定设备应答.
 */
public class GetUserForceDevResponse extends BaseResponse {

    public ResponseBody Body;

    public static class ResponseBody {
        public List<Data> ForceDevList;
    }

    public static class Data {
        public String DevId;
        public String DevName;
        public String DevCap;
    }
}
