/*
 * A posted task that re-enables the speaker control, hides the talk status and stops the single
 * view's microphone. It then calls setFullScreen(true) when the audio status is 31, or otherwise
 * starts audio behind a loading indicator. Last, it plays the warning sound once and requests
 * orientation 4.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

class PlaybackStartRunnable implements Runnable {
    final CloudPlayActivity activity;
    PlaybackStartRunnable(CloudPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mSbSpeaker.setTouchEnabled(true);
        activity.mSbSpeaker.setLoading(false);

        activity.mTalkStatusView.hide();

        activity.mMultiViewPlayView.getSingleView().stopMic();

        if (activity.mMultiViewPlayView.getSingleView().getAudioStatus() == 31) {
            activity.presenter.setFullScreen(true);
        } else {
            activity.mSbAudio.setLoading(true);
            activity.mMultiViewPlayView.getSingleView().startAudio();
        }

        activity.soundPool.play(activity.warnSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
        activity.setRequestedOrientation(4);
    }
}
