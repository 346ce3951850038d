package app.device.parser;

import com.obravia.platform.device.result.DevResult;

/**
 * Result of reading the play time of the ring.
 */
public class RingTimeResult extends DevResult {
    public RingTimeResult(int errorCode, int responseCode, String content) {
        super(0, DevCmd.getDevRingTime, errorCode, responseCode, content);
    }
}
