package app.device.parser;

import com.obravia.platform.device.result.DevResult;

/**
 * Result of asking whether a recorded ring is stored on the device.
 */
public class RingRecordResult extends DevResult {
    public RingRecordResult(int errorCode, int responseCode, String content) {
        super(0, DevCmd.getDevRingRecord, errorCode, responseCode, content);
    }
}
