package app.device.parser;

import com.obravia.platform.device.result.DevResult;

/**
 * Result of reading the state of the device's sensor.
 */
public class SensorStateResult extends DevResult {
    public SensorStateResult(int errorCode, int responseCode, String content) {
        super(0, DevCmd.getSensorState, errorCode, responseCode, content);
    }
}
