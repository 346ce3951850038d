package com.zaldefen.ulifeplus.views.timeline;

import com.zaldefen.ulifeplus.views.timeline.model.CameraEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TimelineUtils {
    /**
     * Same -1/0/1 convention as OverlapComparator; only an overlapping event is added, as a clone.
     */
    static int addIfOverlapping(
            List<CameraEvent> viewSegments,
            CameraEvent cameraEvent,
            long rangeStart,
            long rangeEnd) {
        if (cameraEvent.getEndTime() <= rangeStart) {
            return -1;
        } else if (cameraEvent.getStartTime() >= rangeEnd) {
            return 1;
        } else {
            viewSegments.add(cameraEvent.clone());
            return 0;
        }
    }

    /**
     * Needs the list sorted by start time with no overlaps; returns null for a null list or a time
     * no event covers.
     */
    public static CameraEvent findAt(List<CameraEvent> cameraEvents, long time) {
        if (cameraEvents != null) {
            int idx = Collections.binarySearch(cameraEvents, new CameraEvent(), new PointComparator(time));
            if (idx >= 0) {
                return cameraEvents.get(idx);
            }
        }
        return null;
    }
    /**
     * Returns the list of CameraEvent epochs which completely or partially fall on the specified time range.  The array will be
     * returned in ascending time order.
     *
     * @param startTime long: start
     * @param endTime   long: end
     * @param epochs    List<CameraEvent> epochs array.
     * @return List<CameraEvent> array of CameraEvent epochs which completely or partially fall on the specified time range.
     */
    public static List<CameraEvent> getOverlapping(
            long startTime,
            long endTime,
            List<CameraEvent> epochs) {
        List<CameraEvent> ret = new ArrayList<>();

        // The search lands on any overlapping event, not necessarily the first, so both directions
        // are scanned.
        int idx = Collections.binarySearch(epochs, new CameraEvent(), new OverlapComparator(startTime, endTime));
        if (idx >= 0) {
            // Starts at idx itself; this walk adds events in descending order.
            for (int i = idx; i >= 0; i--) {
                if (addIfOverlapping(ret, epochs.get(i), startTime, endTime) != 0) {
                    break;
                }
            }
            for (int i = idx + 1; i < epochs.size(); i++) {
                if (addIfOverlapping(ret, epochs.get(i), startTime, endTime) != 0) {
                    break;
                }
            }
        }
        // Needed because the backward walk added earlier events after later ones.
        Collections.sort(ret, new StartTimeComparator());
        return ret;
    }
}
