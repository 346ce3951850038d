/*
 * Ranks events by comparing start times directly rather than subtracting, so long values cannot
 * overflow the int result; equal starts tie at 0 and keep their order under the stable
 * Collections.sort.
 */
package com.zaldefen.ulifeplus.views.timeline;

import com.zaldefen.ulifeplus.views.timeline.model.CameraEvent;

import java.util.Comparator;

// Orders events by start time, for sorting
final class StartTimeComparator implements Comparator<CameraEvent> {
    @Override
    public int compare(CameraEvent one, CameraEvent two) {
        if (one.getStartTime() < two.getStartTime()) {
            return -1;
        } else if (one.getStartTime() > two.getStartTime()) {
            return 1;
        } else {
            return 0;
        }
    }
}
