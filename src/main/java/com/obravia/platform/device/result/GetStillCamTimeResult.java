package com.obravia.platform.device.result;

/**
 * Result of reading the interval between the pictures of a still camera.
 */
public class GetStillCamTimeResult extends DevResult {
    public GetStillCamTimeResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getStillCamTime, errorCode, responseCode, content);
    }
}
