package app.device.parser;

import com.obravia.platform.device.result.DevResult;

/**
 * Result of reading the indicator LED switch.
 */
public class LedResult extends DevResult {
    public LedResult(int errorCode, int responseCode, String content) {
        super(0, DevCmd.getDevLedSwitch, errorCode, responseCode, content);
    }
}
