package com.obravia.platform.device.result;

/**
 * Night vision switches: dayNight is the forced night mode, auto the automatic switching (1 = on).
 */
public class GetDevNightSwitchResult extends DevResult {
    protected int dayNight;
    protected int auto;

    public GetDevNightSwitchResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getDevNightSwitch, errorCode, responseCode, content);
    }

    public int getDayNight() {
        return dayNight;
    }

    public int getAuto() {
        return auto;
    }
}
