package com.obravia.platform.device.result;

/**
 * Result of reading the PIR detection setting.
 */
public class GetPirDetectResult extends DevResult {
    public GetPirDetectResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getPirDetect, errorCode, responseCode, content);
    }
}
