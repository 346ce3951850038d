/*
 * Orders networks by signal, strongest first, for the presenter's list sort.
 */
package com.zaldefen.ulifeplus.ui.setting.wifi.onlineconfig;

import app.core.sdk.device.model.WifiInfo2;

import java.util.Comparator;

class WifiSignalComparator implements Comparator<WifiInfo2> {

    private final ConfigWifiPresenter presenter;

    WifiSignalComparator(ConfigWifiPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int compare(WifiInfo2 obj1 ,WifiInfo2 obj2) {
        int wifiSignal1 = obj1.signal;
        int wifiSignal2 = obj2.signal;

        // For 80 against 40 this returns -1, so 80 comes first; equal signals return 0 and keep
        // their order, since Collections.sort is stable.
        if (wifiSignal1 < wifiSignal2) {
            return 1;
        } else if (wifiSignal1 > wifiSignal2) {
            return -1;
        } else {
            return 0;
        }
    }
}
