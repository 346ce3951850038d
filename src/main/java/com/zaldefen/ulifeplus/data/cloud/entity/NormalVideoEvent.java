/*
 * Makes a CameraEvent for a plain recording span by fixing its alarm type to Normal, while the
 * start and end times pass through unchanged.
 */
package com.zaldefen.ulifeplus.data.cloud.entity;

import com.zaldefen.ulifeplus.views.timeline.model.AlarmType;
import com.zaldefen.ulifeplus.views.timeline.model.CameraEvent;

/**
 * A plain (non-alarm) recording span, in seconds.
 */
public class NormalVideoEvent extends CameraEvent {

    public NormalVideoEvent(long startTime, long endTime) {
        super(startTime, endTime, AlarmType.Normal);
    }
}
