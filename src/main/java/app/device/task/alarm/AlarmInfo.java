package app.device.task.alarm;

import java.io.Serializable;

/**
 * An alarm pushed for a device, from the platform, from Firebase or from the device itself. It
 * travels to the push receiver as the Serializable extra "EXTRA_PUSH_MSG".
 * type is the alarm type, state the push channel (StateConstants.flagOne / flagTwo), msg the
 * message payload (usually the alarm picture URL).
 */
public class AlarmInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String devId;
    public int type;
    public String msg;
    public String time;
    public int channel;
    public String showTitle;
    public int state;
    public String picUrl;
    public double humitureValue;

    @Override
    public String toString() {
        return "AlarmInfo{devId=" + devId + ", type=" + type + ", msg=" + msg + ", time=" + time
                + ", channel=" + channel + ", showTitle=" + showTitle + ", state=" + state
                + ", picUrl=" + picUrl + ", humitureValue=" + humitureValue + "}";
    }
}
