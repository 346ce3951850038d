package app.device.core.task.model;

/**
 * Humidity reading and alarm settings of a device. alarmEnable uses the same bits as TempInfo.
 */
public class HumidityInfo {
    public int alarmEnable;
    public int humidityType;
    public double currValue;
    public double maxAlarmValue;
    public double minAlarmValue;

    @Override
    public String toString() {
        return "HumidityInfo{alarmEnable=" + alarmEnable + ", humidityType=" + humidityType
                + ", currValue=" + currValue + ", maxAlarmValue=" + maxAlarmValue
                + ", minAlarmValue=" + minAlarmValue + "}";
    }
}
