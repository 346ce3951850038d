package com.obravia.platform.device.result;

/**
 * Result of checking for a new Iot sensor.
 */
public class SetCheckNewIotSensorResult extends DevResult {
    public SetCheckNewIotSensorResult(int errorCode, int responseCode, String content) {
        super(0, DevCmd.setCheckNewIotSensor, errorCode, responseCode, content);
    }
}
