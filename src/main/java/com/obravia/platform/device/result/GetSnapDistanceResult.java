package com.obravia.platform.device.result;

/**
 * Result of reading the trigger distance of a still camera's snapshot.
 */
public class GetSnapDistanceResult extends DevResult {
    public GetSnapDistanceResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getSnapDistance, errorCode, responseCode, content);
    }
}
