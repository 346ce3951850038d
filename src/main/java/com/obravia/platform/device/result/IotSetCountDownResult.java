package com.obravia.platform.device.result;

/**
 * Result of setting a countdown on an Iot switch device.
 */
public class IotSetCountDownResult extends DevResult {
    public IotSetCountDownResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.iotSetCountDown, errorCode, responseCode, content);
    }
}
