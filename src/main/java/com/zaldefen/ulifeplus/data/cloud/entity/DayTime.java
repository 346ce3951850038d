package com.zaldefen.ulifeplus.data.cloud.entity;

/**
 * One day of the playback day list: [startTime, endTime) in seconds, and its label as shown in the
 * day spinner.
 */
public class DayTime {
    private long startTime;
    private long endTime;
    private String formatTime;

    public DayTime(long startTime, long endTime, String formatTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.formatTime = formatTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getFormatTime() {
        return formatTime;
    }

    @Override
    public String toString() {
        return "DayTime{startTime=" + startTime + ", endTime=" + endTime + ", formatTime=" + formatTime + "}";
    }
}
