/*
 * A delayed task that hands the timeline back to driven scrolling. It stops playback and moves the
 * indicator to the simulated driven-scroll time. Unless checkDaySelection returns true, it
 * re-enables driven scrolling and scrolls there. The scale is always reset to forty seconds at the
 * end.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import com.zaldefen.ulifeplus.views.timeline.model.TimeScale;

class ResumeDrivenScrollRunnable implements Runnable {
    /**
     * The activity is reached through the owning TimeScrollListener.
     */
    final TimeScrollListener owner;
    ResumeDrivenScrollRunnable(TimeScrollListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        debug.log.core.impl.AppLogger.log("CloudPlayActivity", "onScrollStateChanged >>> resumeDrivenScroll");
        owner.activity.stopPlayback();
        owner.activity.presenter.setIndicateTime(owner.activity.mTimeScaleRecyclerView.getSimulateDrivenScrollTime());
        if (!owner.activity.presenter.checkDaySelection(false,
                owner.activity.mTimeScaleRecyclerView.getSimulateDrivenScrollTime(),
                owner.activity.mTimeScaleRecyclerView.getEndTime(),
                owner.activity.mSpinner.getSelectedItemPosition())) {
            owner.activity.mTimeScaleRecyclerView.enableDrivenScroll();
            owner.activity.mTimeScaleRecyclerView.drivenScrollToTimePosition(owner.activity.mTimeScaleRecyclerView.getSimulateDrivenScrollTime());
        }
        owner.activity.mTimeScaleRecyclerView.setTimeScale(TimeScale.FortySecond);
    }
}
