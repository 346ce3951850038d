/*
 * Confirm action of a BaseDialog built with a message: it dismisses the activity's devErrorDialog
 * and asks the presenter to refresh the device status.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.content.Context;

import com.zaldefen.ulifeplus.views.BaseDialog;

class PlayCancelDialog extends BaseDialog {
    final CloudPlayActivity activity;
    PlayCancelDialog(CloudPlayActivity activity, Context context, String message) {
        super(context, message);
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.devErrorDialog.dismiss();
        activity.presenter.refreshDeviceStatus();
    }
}
