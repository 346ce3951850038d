package app.device.parser;

import com.obravia.platform.device.result.DevResult;

/**
 * Result of reading the strobe light switch.
 */
public class StrobeResult extends DevResult {
    public StrobeResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getStrobe, errorCode, responseCode, content);
    }
}
