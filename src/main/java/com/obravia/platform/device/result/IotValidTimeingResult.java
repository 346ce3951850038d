package com.obravia.platform.device.result;

/**
 * Result of enabling or disabling a timer of an Iot switch device.
 */
public class IotValidTimeingResult extends DevResult {
    public IotValidTimeingResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.iotValidTimeing, errorCode, responseCode, content);
    }
}
