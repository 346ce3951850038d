package app.device.parser;

import com.obravia.platform.device.result.DevResult;

/**
 * Result of reading the doorbell reminders (ring and LED).
 */
public class DoorbellResult extends DevResult {
    public DoorbellResult(int errorCode, int responseCode, String content) {
        super(0, DevCmd.getDoorbell, errorCode, responseCode, content);
    }
}
