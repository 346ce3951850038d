package com.obravia.platform.device.result;

/**
 * Result of a firmware update request; resultCode is the device's own result (progress or
 * error).
 */
public class SetUpdateResult extends DevResult {
    public SetUpdateResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.setUpdate, errorCode, responseCode, content);
    }
}
