/*
 * Exit button of the permission dialog, which dismisses the dialog and then finishes the splash
 * activity.
 */
package com.zaldefen.ulifeplus.ui.splash;

import android.content.DialogInterface;

class SplashExitListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    SplashExitListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
