package com.obravia.platform.device.result;

/**
 * Result of deleting the countdown of an Iot switch device.
 */
public class IotDelCountdownResult extends DevResult {
    public IotDelCountdownResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.iotDelCountdown, errorCode, responseCode, content);
    }
}
