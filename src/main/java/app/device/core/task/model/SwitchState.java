package app.device.core.task.model;

/**
 * State of an Iot switch device (smart plug).
 */
public class SwitchState {
    public int deviceSwitch;
    public int deviceState;
    public int wifiRssi;
    public int charge;

    @Override
    public String toString() {
        return "SwitchState{deviceSwitch=" + deviceSwitch + ", deviceState=" + deviceState
                + ", wifiRssi=" + wifiRssi + ", charge=" + charge + "}";
    }
}
