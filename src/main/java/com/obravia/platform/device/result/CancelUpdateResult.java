package com.obravia.platform.device.result;

/**
 * Result of cancelling a firmware update; resultCode is the device's own result.
 */
public class CancelUpdateResult extends DevResult {
    public CancelUpdateResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.cancelUpdate, errorCode, responseCode, content);
    }
}
