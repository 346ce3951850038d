package app.device.task;

import java.util.Arrays;

/**
 * Light schedule of a device: on from startHour:startMinute to endHour:endMinute on the days whose
 * flag is set in dayStates (7 flags, first day first).
 */
public class LightTimeInfo {
    public int startHour;
    public int startMinute;
    public int endHour;
    public int endMinute;
    public boolean[] dayStates;

    @Override
    public String toString() {
        return "LightTimeInfo{" + startHour + ":" + startMinute + "-" + endHour + ":" + endMinute
                + ", dayStates=" + Arrays.toString(dayStates) + "}";
    }
}
