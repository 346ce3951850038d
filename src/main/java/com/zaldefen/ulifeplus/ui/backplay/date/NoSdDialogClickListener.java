/*
 * Handles the confirm button of the no-SD-card dialog by dismissing the dialog and finishing the
 * owning date-list activity.
 */
package com.zaldefen.ulifeplus.ui.backplay.date;

import android.view.View;

class NoSdDialogClickListener implements View.OnClickListener {

    final BackPlayDatesActivity activity;

    NoSdDialogClickListener(BackPlayDatesActivity target){
        activity = target;
    }

    @Override
    public void onClick(View view) {
        activity.noSdDialog.dismiss();
        activity.finish();
    }
}
