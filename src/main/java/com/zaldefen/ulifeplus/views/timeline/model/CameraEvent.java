/*
 * A mutable span of seconds with an AlarmType that defaults to Normal. Ordering looks only at
 * startTime, so sorting a list of events puts them in start order. Two events with the same start
 * compare as equal whatever their end or type. clone gives a copy whose fields are independent,
 * because they are all primitives or an enum constant.
 */
package com.zaldefen.ulifeplus.views.timeline.model;

/**
 * One recorded span on the time scale, from startTime to endTime in seconds. Events sort by start
 * time.
 */
public class CameraEvent implements Cloneable, Comparable<CameraEvent> {
    protected long startTime;
    protected long endTime;
    protected AlarmType eventType = AlarmType.Normal;

    public CameraEvent() {
    }

    public CameraEvent(long startTime, long endTime, AlarmType eventType) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.eventType = eventType;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public AlarmType getEventType() {
        return eventType;
    }

    @Override
    public int compareTo(CameraEvent other) {
        // Long.compare avoids the overflow that subtracting two long values could cause.
        return Long.compare(startTime, other.startTime);
    }

    @Override
    public CameraEvent clone() {
        try {
            // Cannot fail because the class implements Cloneable, so the catch turns that case
            // into an AssertionError.
            return (CameraEvent) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{startTime=" + startTime + ", endTime=" + endTime + ", eventType=" + eventType + "}";
    }
}
