package com.obravia.platform.device.result;

/**
 * Result of configuring local storage of the stream, read from the flat JSON reply
 * {"c_type":1,"utctime":1700000000}: the store type the reply is about and the device's UTC time
 * (0 when the request failed).
 */
public class SetLocalStoreCfgResult extends DevResult {
    protected int storeType;
    protected long utcTime;

    public SetLocalStoreCfgResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.setLocalStoreCfg, errorCode, responseCode, content);
    }

    @Override
    protected void parserJson(String json) {
        Response response = gson.fromJson(json, Response.class);
        if (response != null) {
            storeType = response.c_type;
            utcTime = response.utctime;
        }
    }

    @Override
    public String toString() {
        return "SetLocalStoreCfgResult{storeType=" + storeType + ", utcTime=" + utcTime
                + ", responseCode=" + responseCode + "}";
    }

    /**
     * The reply; field names are the JSON keys.
     */
    public static class Response {
        public int c_type;
        public long utctime;
    }
}
