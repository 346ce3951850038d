/*
 * Presenter for CloudPlayView, adding callbacks for the end of playback and for elapsed versus
 * total time.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import com.zaldefen.ulifeplus.mvp.Presenter;

public interface PlayView extends Presenter<CloudPlayView> {

    void onPlaybackFinished();

    void onPlaybackPosition(int type, long hasPlayTime, long totalTime);
}
