package com.obravia.platform.device.result;

/**
 * Result of a record playback control (pause, seek ...), read from the flat JSON reply
 * {"ctrl_type":2,"result":0}; resultCode is the device's result.
 */
public class RecStreamCtrlResult extends DevResult {
    protected int recCtrType;

    public RecStreamCtrlResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.recStreamCtrl, errorCode, responseCode, content);
    }

    @Override
    protected void parserJson(String json) {
        Response response = gson.fromJson(json, Response.class);
        if (response != null) {
            recCtrType = response.ctrl_type;
            resultCode = response.result;
        }
    }

    public int getRecCtrType() {
        return recCtrType;
    }

    /**
     * The reply; field names are the JSON keys.
     */
    static class Response {
        public int ctrl_type;
        public int result;
    }
}
