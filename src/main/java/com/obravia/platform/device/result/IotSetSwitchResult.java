package com.obravia.platform.device.result;

/**
 * Result of switching an Iot switch device.
 */
public class IotSetSwitchResult extends DevResult {
    public IotSetSwitchResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.iotSetSwitch, errorCode, responseCode, content);
    }
}
