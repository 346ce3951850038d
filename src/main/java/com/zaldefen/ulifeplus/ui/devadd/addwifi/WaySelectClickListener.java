/*
 * Failure dialog button that closes the dialog and replaces the Wi-Fi adding screen with the
 * choice of adding method.
 */
package com.zaldefen.ulifeplus.ui.devadd.addwifi;

import android.view.View;

import com.zaldefen.ulifeplus.ui.devadd.wayn.AddWaySelectActivity;

class WaySelectClickListener implements View.OnClickListener {
    final AddWifiActivity activity;

    @Override
    public void onClick(View view) {
        activity.failureDialog.dismiss();
        activity.openActivityAndFinish(AddWaySelectActivity.class);
    }

    WaySelectClickListener(AddWifiActivity activity) {
        this.activity = activity;
    }
}
