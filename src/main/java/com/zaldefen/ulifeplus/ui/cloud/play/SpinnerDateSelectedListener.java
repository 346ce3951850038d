/*
 * Reacts to a day picked in the date spinner: it tells the presenter the position, then moves the
 * timeline. The spinner tag drives the choice. Null with position 0 means a first pick that
 * scrolls to now. Date_Changed scrolls to the presenter's indicate time. Any other case shows the
 * picked day at two-hour scale.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.view.View;
import android.widget.AdapterView;

import com.zaldefen.ulifeplus.util.TimeUtils;
import com.zaldefen.ulifeplus.views.timeline.model.TimeScale;

class SpinnerDateSelectedListener implements AdapterView.OnItemSelectedListener{
    final CloudPlayActivity activity;
    SpinnerDateSelectedListener(CloudPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        debug.log.core.impl.AppLogger.log("CloudPlayActivity", "onItemSelected >>> position=" + position
                + " >>> (String) mSpinner.getSelectedItem()=" + activity.mSpinner.getSelectedItem()
                + " >>> mSpinner.getTag()=" + activity.mSpinner.getTag());
        // Simulating a drag (state 1) cancels any pending delayed resume task in
        // TimeScrollListener before the timeline moves.
        activity.timeScrollListener.onScrollStateChanged(activity.mTimeScaleRecyclerView, 1);
        activity.presenter.selectDay(position);
        // Here playback is not stopped; the tag becomes Normal so later picks take the other
        // paths. The current time is divided by 1000 because the timeline takes seconds.
        if (position == 0 && activity.mSpinner.getTag() == null) {
            debug.log.core.impl.AppLogger.log("CloudPlayActivity", "onItemSelected >>> mPresenter.getIndicateTime()=" + activity.presenter.getIndicateTime2()
                    + " >>> mTimeScaleRecyclerView.getEndTime()=" + activity.mTimeScaleRecyclerView.getEndTime());
            activity.mSpinner.setTag("Normal");
            activity.mTimeScaleRecyclerView.scrollToTime(System.currentTimeMillis() / 1000L);
            return;
        }

        activity.stopPlayback();
        activity.mTimeScaleRecyclerView.disableDrivenScroll();
        if (activity.presenter.autoSwitchMode) {
            activity.mImageViewCloudBackCurTime.setVisibility(View.VISIBLE);
        }
        // Driven scrolling is turned back on only in this branch, after it was disabled above.
        if (activity.mSpinner.getTag() != null && activity.mSpinner.getTag().equals("Date_Changed")) {
            activity.mSpinner.setTag("Normal");
            activity.mTimeScaleRecyclerView.scrollToTime(activity.presenter.getIndicateTime2());
            activity.mTimeScaleRecyclerView.enableDrivenScroll();
        } else {
            activity.mTimeScaleRecyclerView.setTimeScale(TimeScale.TwoHour);
            // The item string is parsed with pattern yyyy-MM-dd into milliseconds and then divided
            // by 1000 to give seconds.
            activity.mTimeScaleRecyclerView.scrollToTime(TimeUtils.parseTime("yyyy-MM-dd", (String) activity.mSpinner.getSelectedItem()) / 1000L);
            // Simulating idle (state 0) schedules the delayed resume task when back-play mode is
            // 3.
            activity.timeScrollListener.onScrollStateChanged(activity.mTimeScaleRecyclerView, 0);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
