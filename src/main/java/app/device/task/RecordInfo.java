package app.device.task;

/**
 * One record on the device's SD card: start and end are UTC seconds as decimal strings, type the
 * alarm type (0 for a normal record).
 */
public class RecordInfo {
    public String start;
    public String end;
    public int type;

    @Override
    public String toString() {
        return "RecordInfo{start=" + start + ", end=" + end + ", type=" + type + "}";
    }
}
