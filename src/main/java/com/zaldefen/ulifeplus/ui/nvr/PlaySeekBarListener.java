/*
 * Seeks the recorded playback once the user releases the seek bar; progress changes and the start
 * of a touch do nothing.
 */
package com.zaldefen.ulifeplus.ui.nvr;

import android.widget.SeekBar;

class PlaySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final BackPlayActivity activity;

    PlaySeekBarListener(BackPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Scales the bar position to the recording length, for example length 3600 with progress
        // 50 of max 100 gives 1800.
        activity.device.getConnection().recStreamCtrl(8, 2, activity.length * seekBar.getProgress() / seekBar.getMax());
    }
}
