package app.device.core.task.model;

import java.util.List;

/**
 * One timer of an Iot switch device: at time (seconds of the day) switch to deviceSwitch on the
 * weekdays listed in executionRule; valid tells whether the timer is active.
 */
public class TimeingInfo {
    public int timeId;
    public int time;
    public int deviceSwitch;
    public List<Integer> executionRule;
    public int valid;

    @Override
    public String toString() {
        return "TimeingInfo{timeId=" + timeId + ", time=" + time + ", deviceSwitch=" + deviceSwitch
                + ", executionRule=" + executionRule + ", valid=" + valid + "}";
    }
}
