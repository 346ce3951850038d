package app.device.parser;

import com.obravia.platform.device.result.DevResult;

/**
 * Result of reading the automatic feeding plan of a feeder.
 */
public class FeedLogResult extends DevResult {
    public FeedLogResult(int errorCode, int responseCode, String content) {
        super(0, DevCmd.getAutoFeedPlan, errorCode, responseCode, content);
    }
}
