package com.zaldefen.ulifeplus.views.timeline.model;

/**
 * Zoom levels of the time scale, from the finest to the coarsest. duration is the time one item
 * (one long scale) spans, in seconds; scaleCount is the number of short scales it is divided into.
 */
public enum TimeScale {
    TenSecond(10, 10),
    FortySecond(40, 4),
    TwoMinute(120, 4),
    TenMinute(600, 10),
    ThirtyMinute(1800, 6),
    TwoHour(7200, 4),
    FourHour(14400, 4);

    private final int duration;
    private final int scaleCount;

    TimeScale(int duration, int scaleCount) {
        this.duration = duration;
        this.scaleCount = scaleCount;
    }

    public int getDuration() {
        return duration;
    }

    public int getScaleCount() {
        return scaleCount;
    }

    /**
     * Each item is one long scale.
     */
    public int getLongScaleCount() {
        return 1;
    }

    public int getShortScaleCount() {
        return scaleCount;
    }

    /**
     * direction 0 zooms in (the next finer scale), 1 zooms out (the next coarser one). At either
     * end the same scale is returned.
     */
    public static TimeScale getAdjacent(TimeScale current, int direction) {
        TimeScale[] all = values();
        int index = current.ordinal() + (direction == 0 ? -1 : 1);
        if (index < 0 || index >= all.length) {
            return current;
        }
        return all[index];
    }
}
