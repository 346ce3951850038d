/*
 * Marks a month query as pending on the presenter and refreshes playback. It then requests
 * orientation 1 when the play source is 0 and orientation 0 otherwise.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.view.View;

class PlaybackModeClickListener implements View.OnClickListener {
    final CloudPlayActivity activity;
    PlaybackModeClickListener(CloudPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ((CloudPlayPresenter) activity.presenter).monthQueryPending = true;
        activity.refreshPlayback();
        activity.setOrientation(activity.presenter.getPlaySource() == 0 ? 1 : 0);
    }
}
