/*
 * Tags a device reply with DevCmd.setAudioDetect; the request id, codes and content pass to
 * DevResult unchanged.
 */
package com.obravia.platform.device.result;

/**
 * Result of setting sound detection.
 */
public class SetAudioDetectResult extends DevResult {
    public SetAudioDetectResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.setAudioDetect, errorCode, responseCode, content);
    }
}
