/*
 * Handles the return button in the Wi-Fi failure dialog of BindDeviceActivity. It dismisses the
 * shared dialog, then opens the add-way selection screen and finishes the bind screen.
 */
package com.zaldefen.ulifeplus.ui.devadd.addap;

import android.view.View;

import com.zaldefen.ulifeplus.ui.devadd.way.AddWaySelectActivityCM;

class AddWaySelectClickListener implements View.OnClickListener {
    final BindDeviceActivity activity;

    AddWaySelectClickListener(BindDeviceActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        activity.openActivityAndFinish(AddWaySelectActivityCM.class);

    }
}
