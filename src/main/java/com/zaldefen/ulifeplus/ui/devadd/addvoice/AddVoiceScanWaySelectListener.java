/*
 * Failure dialog button on the voice scan screen that closes the dialog and replaces the screen
 * with the choice of adding method.
 */
package com.zaldefen.ulifeplus.ui.devadd.addvoice;

import android.view.View;

import com.zaldefen.ulifeplus.ui.devadd.wayn.AddWaySelectActivity;

class AddVoiceScanWaySelectListener implements View.OnClickListener {
    final AddVoiceScanActivity activity;
    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        activity.openActivityAndFinish(AddWaySelectActivity.class);
    }

    AddVoiceScanWaySelectListener(AddVoiceScanActivity activity) {
        this.activity = activity;
    }
}
