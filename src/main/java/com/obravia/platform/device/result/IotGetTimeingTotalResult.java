package com.obravia.platform.device.result;

/**
 * Result of reading the number of timers set on an Iot switch device.
 */
public class IotGetTimeingTotalResult extends DevResult {
    public IotGetTimeingTotalResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.iotGetTimeingTotal, errorCode, responseCode, content);
    }
}
