/*
 * Lets ConfigPresenter push the detected network's SSID into the offline configuration screen.
 */
package com.zaldefen.ulifeplus.ui.setting.wifi.offlineconfig;

interface ConfigView {

    void setSsid(String ssid);
}
