/*
 * Receives time-indicator callbacks from the timeline and forwards every argument to the
 * presenter's handleEvent, after adjusting the back-to-current-time image and the day check.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.view.View;

import com.zaldefen.ulifeplus.views.timeline.model.CameraEvent;

class PlaybackTimeChangeListener implements com.zaldefen.ulifeplus.views.timeline.listener.TimeChangeListener {
    final CloudPlayActivity activity;
    PlaybackTimeChangeListener(CloudPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeIndicate(boolean resolved, boolean idle, int errCode, long time, long t2, long t3, CameraEvent curEvent, CameraEvent nextEvent) {
        // With a null presenter the callback does nothing.
        if (activity.presenter == null) {
            return;
        }

        // In auto-switch mode, mImageViewCloudBackCurTime is visible only while the timeline is
        // not idle.
        if (activity.presenter.autoSwitchMode) {
            activity.mImageViewCloudBackCurTime.setVisibility(idle ? View.GONE : View.VISIBLE);
        }

        // Unresolved times are first checked against the day selection, using the timeline's end
        // time and the spinner position.
        if (!resolved) {
            activity.presenter.checkDaySelection(idle, time, activity.mTimeScaleRecyclerView.getEndTime(), activity.mSpinner.getSelectedItemPosition());
        }

        activity.presenter.handleEvent(resolved, idle, errCode, time, t2, t3, curEvent, nextEvent);
    }
}
