package com.zaldefen.ulifeplus.ui.nvr;

import android.view.View;

class NvrDevRefreshClickListener implements View.OnClickListener {
    final NvrDevActivity activity;

    NvrDevRefreshClickListener(NvrDevActivity activity) {
        this.activity = activity;
    }

    /**
     * The pending message 100 is cancelled before refreshing (asking the device how far the update
     * is), so it cannot send the update request again afterwards.
     */
    @Override
    public void onClick(View view) {
        activity.progressDialog.dismiss();
        activity.handler.removeMessages(100);
        activity.showProgress = false;
        activity.presenter.queryUpdateState();
    }

}
