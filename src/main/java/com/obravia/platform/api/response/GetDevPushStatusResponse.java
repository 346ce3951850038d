/*
 * Push-switch reply with one entry per device and its flag. The entry class is named DeviceList,
 * the same as the list field that holds it.
 */
package com.obravia.platform.api.response;

import java.util.List;

/**
 * 推送开关应答: PushFlag 1 means on.
 */
public class GetDevPushStatusResponse extends BaseResponse {

    public ResponseBody Body;

    public static class ResponseBody {
        public List<DeviceList> DeviceList;
    }

    public static class DeviceList {
        public String DeviceId;
        public int PushFlag;
    }
}
