/*
 * On each timed refresh, stops the cloud stream when play source is 1 and the last spinner day is
 * selected. When the first day is selected, it re-queries for the selected time: the back-play
 * list for source 0, or events for source 1.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

class SpinnerStateCallback implements com.zaldefen.ulifeplus.views.timeline.listener.PlayerEventListener {
    final CloudPlayActivity activity;
    SpinnerStateCallback(CloudPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimedRefresh() {
        if (activity.presenter.getPlaySource() == 1 && activity.mSpinner.getSelectedItemPosition() == activity.mSpinner.getCount() - 1) {
            activity.presenter.stopCloudStream();
        }

        if (activity.mSpinner.getSelectedItemPosition() == 0) {
            if (activity.presenter.getPlaySource() == 0) {
                activity.presenter.requestBackPlayList(activity.getSelectedTime());
            } else if (activity.presenter.getPlaySource() == 1) {
                activity.presenter.clearAndQueryEvents(activity.getSelectedTime());
            }
        }
    }
}
