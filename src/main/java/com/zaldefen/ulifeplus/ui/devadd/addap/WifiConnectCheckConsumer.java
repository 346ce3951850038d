/*
 * Runs once after the delay that a save starts. It reads the phone's current SSID and hides the
 * loading indicator. If configuration succeeded and the SSIDs match, it opens LAN adding;
 * otherwise it switches the save text to a next-step label and shows a hint to change Wi-Fi.
 */
package com.zaldefen.ulifeplus.ui.devadd.addap;

import android.widget.Toast;

import com.zaldefen.ulifeplus.ui.devadd.addlan.AddLanActivityCM;
import com.zaldefen.ulifeplus.util.WifiConfigurer;
import com.projectnursery.smartcameraplus.R;

import io.reactivex.functions.Consumer;

class WifiConnectCheckConsumer implements Consumer<Long> {
    final SetWifiActivity activity;
    /**
     * The value WifiConfigurer.configure returned when save was pressed.
     */
    final boolean connected;
    /**
     * The trimmed SSID the user entered, used as the expected network.
     */
    final String ssid;

    WifiConnectCheckConsumer(SetWifiActivity activity, boolean connected, String ssid) {
        this.activity=activity;
        this.connected=connected;
        this.ssid=ssid;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        String wifiName = WifiConfigurer.getCurrentSsid(activity);
        activity.hideLoading2();
        // Both conditions must hold. For example, if configure returned true but the phone still
        // reports another network, the else branch runs.
        if (connected && ssid.equals(wifiName)) {
            activity.wifiMatched = true;
            activity.openActivity(AddLanActivityCM.class);

        } else {
            // Makes the next onViewClicked skip sending credentials and open LAN adding instead.
            activity.wifiMatched = false;
            activity.mRightText.setText(R.string.next_step);
            Toast.makeText(activity, R.string.change_wifi_tips, Toast.LENGTH_SHORT).show();
        }

    }
}
