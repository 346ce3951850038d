package com.obravia.platform.device.result;

/**
 * Camera switch (1 = on), read from the flat JSON reply {"device_switch":1}.
 */
public class GetDevSwitchResult extends DevResult {
    protected int devSwitch;

    public GetDevSwitchResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getDevSwitch, errorCode, responseCode, content);
    }

    @Override
    protected void parserJson(String json) {
        Response response = gson.fromJson(json, Response.class);
        if (response != null) {
            devSwitch = response.device_switch;
        }
    }

    public int getDevSwitch() {
        return devSwitch;
    }

    /**
     * The reply; field names are the JSON keys.
     */
    static class Response {
        public int device_switch;
    }
}
