package app.device.core.task.model;

/**
 * Temperature reading and alarm settings of a device. alarmEnable is a bit mask: 0x01 upper limit
 * alarm on, 0x02 lower limit alarm on. temperatureType 0 is Celsius, 1 Fahrenheit; the alarm
 * values are in that unit, the four limits are the same values in both units.
 */
public class TempInfo {
    public int alarmEnable;
    public int temperatureType;
    public double currValue;
    public double maxAlarmValue;
    public double minAlarmValue;
    public int maxCelsius;
    public int minCelsius;
    public int maxFahrenheit;
    public int minFahrenheit;

    @Override
    public String toString() {
        return "TempInfo{alarmEnable=" + alarmEnable + ", temperatureType=" + temperatureType
                + ", currValue=" + currValue + ", maxAlarmValue=" + maxAlarmValue
                + ", minAlarmValue=" + minAlarmValue + ", maxCelsius=" + maxCelsius
                + ", minCelsius=" + minCelsius + ", maxFahrenheit=" + maxFahrenheit
                + ", minFahrenheit=" + minFahrenheit + "}";
    }
}
