package app.device.parser;

import com.obravia.platform.device.result.DevResult;

/**
 * Result of reading the feeding state of a feeder.
 */
public class FeedingResult extends DevResult {
    public FeedingResult(int errorCode, int responseCode, String content) {
        super(0, DevCmd.getFeeding, errorCode, responseCode, content);
    }
}
