package app.device.parser;

import com.obravia.platform.device.result.DevResult;

/**
 * Result of reading the power-line frequency the device is set to.
 */
public class NtscResult extends DevResult {
    public NtscResult(int errorCode, int responseCode, String content) {
        super(0, DevCmd.getDevNtscPal, errorCode, responseCode, content);
    }
}
