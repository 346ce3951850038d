package com.obravia.platform.device.result;

/**
 * Result of resetting an Iot switch device.
 */
public class IotSetResetResult extends DevResult {
    public IotSetResetResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.iotSetReset, errorCode, responseCode, content);
    }
}
