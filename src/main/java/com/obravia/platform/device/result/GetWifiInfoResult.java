/*
 * Holds the reply to the device Wi-Fi query, tagged with DevCmd.getWifiInfo. Subclasses fill the
 * protected wifiInfo field, and getWifiInfo returns it.
 */
package com.obravia.platform.device.result;

import app.core.sdk.device.model.WifiInfo2;

/**
 * Get device wifi info.
 */
public class GetWifiInfoResult extends DevResult {
    protected WifiInfo2 wifiInfo;

    public GetWifiInfoResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getWifiInfo, errorCode, responseCode, content);
    }

    public WifiInfo2 getWifiInfo() {
        return wifiInfo;
    }
}
