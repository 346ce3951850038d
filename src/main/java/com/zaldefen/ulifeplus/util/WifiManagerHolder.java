/*
 * Keeps the given WifiManager in a package-visible field, nothing more.
 */
package com.zaldefen.ulifeplus.util;

import android.net.wifi.WifiManager;

public class WifiManagerHolder {

    WifiManager wifiManager;

    public WifiManagerHolder(WifiManager wifiManager) {
        this.wifiManager = wifiManager;
    }
}
