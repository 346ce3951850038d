/*
 * Opens the cloud agreement page on click by calling WebPageActivity.start with the held
 * CloudPackageActivity as context, a title from R.string.cloud_agreement and an address from
 * R.string.cloud_uri.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.zaldefen.ulifeplus.ui.webpage.WebPageActivity;
import com.projectnursery.smartcameraplus.R;

class AgreementClickListener implements View.OnClickListener {
    final CloudPackageActivity activity;

    AgreementClickListener(CloudPackageActivity packageActivity) {
        this.activity = packageActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        AppCompatActivity packageActivity = this.activity;
        // Both strings are looked up at click time, so they follow the activity's current
        // resources and locale.
        WebPageActivity.start(packageActivity, packageActivity.getResources().getString(R.string.cloud_agreement), this.activity.getString(R.string.cloud_uri), "");
    }
}
