package app.device.core.task.model;

/**
 * WBGT (heat index) reading and alarm settings of a device. alarmEnable uses the same bits as
 * TempInfo.
 */
public class WbgtInfo {
    public int alarmEnable;
    public double currValue;
    public double maxAlarmValue;
    public double minAlarmValue;

    @Override
    public String toString() {
        return "WbgtInfo{alarmEnable=" + alarmEnable + ", currValue=" + currValue
                + ", maxAlarmValue=" + maxAlarmValue + ", minAlarmValue=" + minAlarmValue + "}";
    }
}
