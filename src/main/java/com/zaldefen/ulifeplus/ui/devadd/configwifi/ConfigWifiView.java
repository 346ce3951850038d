/*
 * Callbacks that show the Wi-Fi SSID or an error string resource.
 */
package com.zaldefen.ulifeplus.ui.devadd.configwifi;

interface ConfigWifiView {
    void showSsid(String wifiSsid);

    void showErrorMessage(int errorResId);
}
