/*
 * Locates an event overlapping the half-open range [rangeStart, rangeEnd) by binary search;
 * Collections.binarySearch passes the list element first, so only one is examined and the key
 * argument is ignored.
 */
package com.zaldefen.ulifeplus.views.timeline;

import com.zaldefen.ulifeplus.views.timeline.model.CameraEvent;

import java.util.Comparator;

final class OverlapComparator implements Comparator<CameraEvent> {
    final long rangeStart;
    final long rangeEnd;

    OverlapComparator(long rangeStart, long rangeEnd) {
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }

    @Override
    public int compare(CameraEvent one, CameraEvent two) {
        if (one.getEndTime() <= rangeStart) {
            return -1;
        } else if (one.getStartTime() >= rangeEnd) {
            return 1;
        } else {
            return 0;
        }
    }
}
