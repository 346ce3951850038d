/*
 * For every message, whatever its what code, writes the activity's progress, formatted by
 * TimeUtils.formatSeconds, into the play-time label.
 */
package com.zaldefen.ulifeplus.ui.nvr;

import android.os.Handler;
import android.os.Message;

import com.zaldefen.ulifeplus.util.TimeUtils;

class PlayTimeHandler extends Handler {
    final BackPlayActivity activity;

    PlayTimeHandler(BackPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        boolean finished = this.activity.playbackFinished;
        // progress holds seconds, because the decoder callback divides its time value by 1000
        // before storing it.
        activity.mPlayTime.setText(TimeUtils.formatSeconds(activity.progress));
    }
}
