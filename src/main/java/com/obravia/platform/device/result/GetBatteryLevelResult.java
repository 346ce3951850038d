package com.obravia.platform.device.result;

/**
 * Battery level in percent, read from the flat JSON reply {"level":80}.
 */
public class GetBatteryLevelResult extends DevResult {
    protected int level;

    public GetBatteryLevelResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getBatteryLevel, errorCode, responseCode, content);
    }

    @Override
    protected void parserJson(String json) {
        Response response = gson.fromJson(json, Response.class);
        if (response != null) {
            level = response.level;
        }
    }

    public int getLevel() {
        return level;
    }

    /**
     * The reply; field names are the JSON keys.
     */
    static class Response {
        public int level;
    }
}
