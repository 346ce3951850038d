package com.obravia.platform.device.result;

/**
 * Stream password; a subclass parser fills it.
 */
public class GetStreamPswResult extends DevResult {
    protected String streamPsw;

    public GetStreamPswResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getStreamPsw, errorCode, responseCode, content);
    }
}
