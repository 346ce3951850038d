/*
 * Dialog button handler that dismisses the dialog before finishing the activity, whichever button
 * index was pressed.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.content.DialogInterface;

class FinishOnDismissListener implements DialogInterface.OnClickListener{
    final CloudPlayActivityCM activity;
    FinishOnDismissListener(CloudPlayActivityCM activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
