/*
 * The callback through which the presenter hands the activity its network list.
 */
package com.zaldefen.ulifeplus.ui.setting.wifi.onlineconfig;

import app.core.sdk.device.model.WifiInfo2;

import java.util.List;

interface ConfigWifiView {
    void showWifiList(List<WifiInfo2> list);
}
