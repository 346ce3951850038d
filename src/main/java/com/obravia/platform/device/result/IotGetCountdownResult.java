package com.obravia.platform.device.result;

/**
 * Result of reading the countdown of an Iot switch device.
 */
public class IotGetCountdownResult extends DevResult {
    public IotGetCountdownResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.iotGetCountdown, errorCode, responseCode, content);
    }
}
