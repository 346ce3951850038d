/*
 * Scroll listener on the timeline that manages a delayed return to driven scrolling. Dragging
 * cancels any pending task. Going idle in back-play mode 3 schedules a ResumeDrivenScrollRunnable
 * with a delay of 10000, so each new drag restarts the wait.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.support.v7.widget.RecyclerView;

class TimeScrollListener extends RecyclerView.OnScrollListener {
    final CloudPlayActivity activity;

    TimeScrollListener(CloudPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // With a null presenter, scroll events are ignored.
        if (activity.presenter == null) {
            return;
        }

        debug.log.core.impl.AppLogger.log("CloudPlayActivity", "onScrollStateChanged >>> newState=" + newState);
        // The return here skips the idle branch. The settling state (2) matches neither test and
        // does nothing.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            debug.log.core.impl.AppLogger.log("CloudPlayActivity", "onScrollStateChanged >>> removeReturnCurrentBackPlayTimeTask");
            activity.mTimeScaleRecyclerView.cancelDelayedTask();
            return;
        }

        if (newState == RecyclerView.SCROLL_STATE_IDLE && activity.presenter.getBackPlayMode() == 3) {
            debug.log.core.impl.AppLogger.log("CloudPlayActivity", "onScrollStateChanged >>> startReturnCurrentBackPlayTimeTask");
            activity.mTimeScaleRecyclerView.scheduleDelayedTask(new ResumeDrivenScrollRunnable(this), 10000);
        }
    }
}
