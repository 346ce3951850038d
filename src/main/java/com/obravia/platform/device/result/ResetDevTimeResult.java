package com.obravia.platform.device.result;

/**
 * Result of setting the device clock; resultCode is the device's own result.
 */
public class ResetDevTimeResult extends DevResult {
    public ResetDevTimeResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.resetDevTime, errorCode, responseCode, content);
    }
}
