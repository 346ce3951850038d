package com.zaldefen.ulifeplus.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * Reads the phone's current Wi-Fi connection (SSID, BSSID, IP, MAC) for device set-up.
 */
public class WifiHelper {

    private final WifiManager wifiManager;
    private WifiInfo connectionInfo;

    public WifiHelper(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Reads the connection again; null when Wi-Fi is off or not connected to a network.
     */
    public WifiInfo updateConnectionInfo() {
        connectionInfo = null;
        if (wifiManager != null && wifiManager.isWifiEnabled()) {
            WifiInfo info = wifiManager.getConnectionInfo();
            if (info != null && info.getNetworkId() != -1) {
                connectionInfo = info;
            }
        }
        return connectionInfo;
    }

    public String getBssid() {
        return connectionInfo == null ? null : connectionInfo.getBSSID();
    }

    /**
     * IPv4 address as the int WifiInfo gives (lowest byte first), 0 when unknown.
     */
    public int getIpAddress() {
        return connectionInfo == null ? 0 : connectionInfo.getIpAddress();
    }

    public String getMacAddress() {
        return connectionInfo == null ? null : connectionInfo.getMacAddress();
    }
}
