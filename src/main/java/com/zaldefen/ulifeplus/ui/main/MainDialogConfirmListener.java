/*
 * Positive dialog action: dismisses the dialog, saves true under the "isShow" preference key, then
 * has the presenter turn off the camera manager's network listener for the activity.
 */
package com.zaldefen.ulifeplus.ui.main;

import android.content.DialogInterface;

import com.zaldefen.ulifeplus.util.Preferences;

class MainDialogConfirmListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainDialogConfirmListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Preferences.putBoolean("isShow",true);
        this.activity.presenter.pauseNetworkListener();
    }
}
