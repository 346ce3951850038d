package com.obravia.platform.device.result;

/**
 * Result of deleting a timer of an Iot switch device.
 */
public class IotDelTimeingResult extends DevResult {
    public IotDelTimeingResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.iotDelTimeing, errorCode, responseCode, content);
    }
}
