package app.device.parser;

import com.obravia.platform.device.result.DevResult;

/**
 * Result of asking for the countdown of the ring (soothing music).
 */
public class CountdownResult extends DevResult {
    public CountdownResult(int errorCode, int responseCode, String content) {
        super(0, DevCmd.getCountdown, errorCode, responseCode, content);
    }
}
