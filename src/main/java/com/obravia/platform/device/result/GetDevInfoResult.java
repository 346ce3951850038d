/*
 * Turns the device's self-description reply into a DevInfo while the base constructor runs. The
 * getter then returns it, or null when the reply held nothing.
 */
package com.obravia.platform.device.result;

import sdk.camera.client.device.info.DevInfo;

/**
 * Information a device reports about itself, read from the flat JSON reply
 * {"uid":"..","app_version":"1.2.3.4","system_version":"20240101","device_type":"..",
 *  "wifi_name":"..","frequency":50,"sd_state":0,"used_space":1024,"free_space":2048}.
 */
public class GetDevInfoResult extends DevResult {
    /**
     * Declared without an initializer, because parserJson fills it from the super constructor
     * before initializers would run.
     */
    protected DevInfo devInfo;

    public GetDevInfoResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getDevInfo, errorCode, responseCode, content);
    }

    @Override
    protected void parserJson(String json) {
        Response response = gson.fromJson(json, Response.class);
        // A DevInfo is built only for a non-null parse, so callers must handle a null getDevInfo()
        // for a null or empty reply.
        if (response != null) {
            devInfo = new DevInfo();
            devInfo.uid = response.uid;
            devInfo.appVersion = response.app_version;
            devInfo.systemVersion = response.system_version;
            devInfo.deviceType = response.device_type;
            devInfo.wifiName = response.wifi_name;
            devInfo.frequency = response.frequency;
            devInfo.sdState = response.sd_state;
            // Keys missing from the reply come through as 0 or null, e.g. a reply without
            // used_space gives usedSpace 0.
            devInfo.usedSpace = response.used_space;
            devInfo.freeSpace = response.free_space;
        }
    }

    public DevInfo getDevInfo() {
        return devInfo;
    }

    static class Response {
        public String uid;
        public String app_version;
        public String system_version;
        public String device_type;
        public String wifi_name;
        public int frequency;
        public int sd_state;
        /**
         * The sizes are long, so byte counts beyond about 2 GB, the int limit, still fit.
         */
        public long used_space;
        public long free_space;
    }
}
