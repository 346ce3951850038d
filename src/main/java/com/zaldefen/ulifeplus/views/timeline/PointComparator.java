/*
 * Finds the event containing a time point, where start <= point < end gives 0; for point 100, an
 * event 50 to 100 returns -1 and one 100 to 150 returns 0.
 */
package com.zaldefen.ulifeplus.views.timeline;

import com.zaldefen.ulifeplus.views.timeline.model.CameraEvent;

import java.util.Comparator;

final class PointComparator implements Comparator<CameraEvent> {
    final long point;

    PointComparator(long point) {
        this.point = point;
    }

    @Override
    public int compare(CameraEvent one, CameraEvent two) {
        if (one.getEndTime() <= point) {
            return -1;
        } else if (one.getStartTime() > point) {
            return 1;
        } else {
            return 0;
        }
    }
}
