package com.zaldefen.ulifeplus.ui.devadd.addap;

import android.view.View;

import com.zaldefen.ulifeplus.ui.devadd.addlan.AddLanActivityCM;

/**
 * Handles taps on the Wi-Fi screen title by opening LAN adding, without sending any Wi-Fi
 * credentials.
 */
class TitleClickListener implements View.OnClickListener {
    final SetWifiActivity activity;

    TitleClickListener(SetWifiActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.openActivity(AddLanActivityCM.class);
    }
}
