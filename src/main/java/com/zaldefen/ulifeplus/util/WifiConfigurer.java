package com.zaldefen.ulifeplus.util;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.util.List;

/**
 * Joins the phone to a Wi-Fi network (e.g. the camera's hotspot) and reads which one it is on.
 */
public class WifiConfigurer extends WifiManagerHolder {

    private static final int KEY_NONE = 0;
    private static final int KEY_WEP = 1;
    private static final int KEY_WPA = 2;

    public WifiConfigurer(WifiManager wifiManager) {
        super(wifiManager);
    }

    /**
     * Security of the network as the last Wi-Fi scan saw it: KEY_WPA, KEY_WEP or KEY_NONE (also
     * when the network was not in the scan).
     */
    public static int getKey(Context context, String ssid) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        List<ScanResult> results = wm == null ? null : wm.getScanResults();
        if (results != null) {
            for (ScanResult result : results) {
                if (TextUtils.equals(result.SSID, ssid)) {
                    String caps = result.capabilities == null ? "" : result.capabilities;
                    if (caps.contains("WPA") || caps.contains("RSN")) {
                        return KEY_WPA;
                    } else if (caps.contains("WEP")) {
                        return KEY_WEP;
                    }
                    return KEY_NONE;
                }
            }
        }
        return KEY_NONE;
    }

    /**
     * SSID of the network the phone is connected to, without quotes; null when not connected.
     */
    public static String getCurrentSsid(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wm == null ? null : wm.getConnectionInfo();
        if (info == null || info.getNetworkId() == -1) {
            return null;
        }
        return QuoteUtils.unquote(info.getSSID());
    }

    /**
     * Adds the network (replacing a saved one of the same SSID) and switches to it. True when the
     * system accepted the switch.
     */
    public boolean configure(String ssid, String password, int keyType) {
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
        String quotedSsid = "\"" + ssid + "\"";
        List<WifiConfiguration> saved = wifiManager.getConfiguredNetworks();
        if (saved != null) {
            for (WifiConfiguration config : saved) {
                if (quotedSsid.equals(config.SSID)) {
                    wifiManager.removeNetwork(config.networkId);
                }
            }
        }
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = quotedSsid;
        if (keyType == KEY_WPA) {
            config.preSharedKey = "\"" + password + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        } else if (keyType == KEY_WEP) {
            config.wepKeys[0] = "\"" + password + "\"";
            config.wepTxKeyIndex = 0;
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
        } else {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        int networkId = wifiManager.addNetwork(config);
        if (networkId == -1) {
            return false;
        }
        wifiManager.disconnect();
        boolean enabled = wifiManager.enableNetwork(networkId, true);
        wifiManager.reconnect();
        return enabled;
    }
}
