/*
 * Dialog button handler that only dismisses the dialog; unlike the confirm action, it changes no
 * preference and no listener.
 */
package com.zaldefen.ulifeplus.ui.main;

import android.content.DialogInterface;

class MainDialogDismissListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainDialogDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
