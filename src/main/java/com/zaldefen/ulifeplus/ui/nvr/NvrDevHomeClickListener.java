/*
 * Closes the success dialog, opens MainActivityCM and finishes the device activity, which removes
 * it from the back stack so pressing Back from the main screen cannot return to it.
 */
package com.zaldefen.ulifeplus.ui.nvr;

import android.content.Intent;
import android.view.View;

import com.zaldefen.ulifeplus.ui.main.MainActivityCM;

class NvrDevHomeClickListener implements View.OnClickListener {
    final NvrDevActivity activity;

    NvrDevHomeClickListener(NvrDevActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.successDialog.dismiss();
        activity.startActivity(new Intent(activity, MainActivityCM.class));
        activity.finish();
    }
}
