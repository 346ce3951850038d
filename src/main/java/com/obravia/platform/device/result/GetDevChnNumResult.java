package com.obravia.platform.device.result;

/**
 * Number of channels of the device, read from the flat JSON reply {"chn_num":4}.
 */
public class GetDevChnNumResult extends DevResult {
    protected int devChnNum;

    public GetDevChnNumResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getDevChnNum, errorCode, responseCode, content);
    }

    @Override
    protected void parserJson(String json) {
        Response response = gson.fromJson(json, Response.class);
        if (response != null) {
            devChnNum = response.chn_num;
        }
    }

    public int getDevChnNum() {
        return devChnNum;
    }

    /**
     * The reply; field names are the JSON keys.
     */
    static class Response {
        public int chn_num;
    }
}
