/*
 * Closes the given alert dialog and then finishes the owning activity, so one tap on the bound
 * view both hides the dialog and leaves the screen.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.app.AlertDialog;
import android.view.View;

class AlertDismissClickListener implements View.OnClickListener {
    final CloudPlayActivityCM activity;
    final AlertDialog dialog;
    AlertDismissClickListener(CloudPlayActivityCM activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
