/*
 * Delayed task that the presenter posts after a successful shared-device bind; it opens
 * MainActivityCM and closes the scan screen it came from.
 */
package com.zaldefen.ulifeplus.ui.devadd.qrscann;

import android.content.Intent;

import com.zaldefen.ulifeplus.ui.main.MainActivityCM;

class NavigateToMainRunnable implements Runnable {

    final ScanDevInfoPresenter mPresenter;

    NavigateToMainRunnable(ScanDevInfoPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void run() {
        Intent data = new Intent(mPresenter.activity, MainActivityCM.class);
        data.putExtra("EXTRA_NEW_INTENT_TYPE", 1001);
        mPresenter.activity.startActivity(data);
        // Finishing after startActivity takes the scan screen off the back stack, so pressing back
        // on the main screen does not return here.
        mPresenter.activity.finish();
    }
}
