package com.zaldefen.ulifeplus.views.timeline.listener;

import com.zaldefen.ulifeplus.views.timeline.model.CameraEvent;

/**
 * Told the time under the centre line of the time scale whenever it settles.
 */
public interface TimeChangeListener {
    /**
     * @param fromUser      the time was reached by the user's scrolling
     * @param isCurrentTime the time was clamped to now
     * @param position      item position holding the time
     * @param time          the time under the centre line, in seconds
     * @param itemStartTime start of that item, in seconds
     * @param duration      seconds one item spans
     * @param normalEvent   normal event covering the time, or null
     * @param alarmEvent    alarm event covering the time, or null
     */
    void onTimeIndicate(boolean fromUser, boolean isCurrentTime, int position, long time, long itemStartTime, long duration, CameraEvent normalEvent, CameraEvent alarmEvent);
}
