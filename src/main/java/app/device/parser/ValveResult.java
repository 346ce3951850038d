package app.device.parser;

import com.obravia.platform.device.result.DevResult;

/**
 * Result of reading the bowl setting (valve opening) of a feeder.
 */
public class ValveResult extends DevResult {
    public ValveResult(int errorCode, int responseCode, String content) {
        super(0, DevCmd.getBowlSetting, errorCode, responseCode, content);
    }
}
