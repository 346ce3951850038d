/*
 * Re-routes a click to the activity's capture button through performClick, so both controls run
 * the same capture handling.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.view.View;

class CaptureClickListener2 implements View.OnClickListener {
    final CloudPlayActivity activity;
    CaptureClickListener2(CloudPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mSbCapture.performClick();
    }
}
