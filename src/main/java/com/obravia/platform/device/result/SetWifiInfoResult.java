package com.obravia.platform.device.result;

/**
 * Result of setting the device's Wi-Fi network.
 */
public class SetWifiInfoResult extends DevResult {
    public SetWifiInfoResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.setWifiInfo, errorCode, responseCode, content);
    }
}
