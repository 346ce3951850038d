package app.sdk.device.task.model;

/**
 * One record file of an NVR channel: startTime and endTime are seconds of the day, length the
 * duration in ms.
 */
public class NvrRecFileItem {
    public String fileName;
    public int startTime;
    public int endTime;
    public int length;

    /**
     * A time of day split into hours, minutes and seconds.
     */
    public static class ItemClickListener {
        public int hour;
        public int minute;
        public int second;
    }

    @Override
    public String toString() {
        return "NvrRecFileItem{fileName=" + fileName + ", startTime=" + startTime + ", endTime=" + endTime
                + ", length=" + length + "}";
    }
}
