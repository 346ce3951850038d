package com.obravia.platform.device.result;

/**
 * Result of reading the bit-rate level of the video stream.
 */
public class GetStreamBitRateLevelResult extends DevResult {
    public GetStreamBitRateLevelResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getStreamBitRateLevel, errorCode, responseCode, content);
    }
}
