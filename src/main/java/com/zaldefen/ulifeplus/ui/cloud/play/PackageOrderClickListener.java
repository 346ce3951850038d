/*
 * Dialog button handler that opens the package order screen for the presenter's deviceId, then
 * finishes this activity so it is removed from the back stack.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.content.DialogInterface;

import com.zaldefen.ulifeplus.ui.cloud.pay.PackageOrderActivity;

class PackageOrderClickListener implements DialogInterface.OnClickListener {
    final CloudPlayActivityCM activity;
    PackageOrderClickListener(CloudPlayActivityCM activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        PackageOrderActivity.start(activity, ((CloudPlayPresenter) activity.presenter).deviceId);
        activity.finish();
    }
}
