/*
 * Toggles recording through the presenter and mirrors the state on the icon. Both read whether the
 * single view's record status equals 40 at click time, so the icon is selected when true was
 * passed.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.view.View;
import android.widget.ImageView;

class RecordToggleClickListener implements View.OnClickListener {
    final CloudPlayActivity activity;
    final ImageView recordIcon;
    RecordToggleClickListener(CloudPlayActivity activity, ImageView recordIcon) {
        this.activity = activity;
        this.recordIcon = recordIcon;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.setSaveSnapshot(activity.mMultiViewPlayView.getSingleView().getRecordStatus() == 40);
        recordIcon.setSelected(activity.mMultiViewPlayView.getSingleView().getRecordStatus() == 40);
    }
}
