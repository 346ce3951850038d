/*
 * Tags a device reply with DevCmd.setMotionDetect; the request id, codes and content pass to
 * DevResult unchanged.
 */
package com.obravia.platform.device.result;

/**
 * Result of setting motion detection.
 */
public class SetMotionDetectResult extends DevResult {
    public SetMotionDetectResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.setMotionDetect, errorCode, responseCode, content);
    }
}
