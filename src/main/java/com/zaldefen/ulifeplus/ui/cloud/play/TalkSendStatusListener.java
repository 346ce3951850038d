/*
 * Watches talk-send status and calls setAudioEnabled(false) on the presenter when the status is
 * 100; any other status and the error code are ignored.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import com.zaldefen.ulifeplus.views.TalkSendStatusView;

class TalkSendStatusListener implements TalkSendStatusView.TalkStatusListener {
    final CloudPlayActivity activity;
    TalkSendStatusListener(CloudPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTalkStatusChanged(int status, int errCode) {
        if (100 == status) {
            activity.presenter.setAudioEnabled(false);
        }
    }
}
