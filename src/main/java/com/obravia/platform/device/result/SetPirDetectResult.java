/*
 * Tags a device reply with DevCmd.setPirDetect; the request id, codes and content pass to
 * DevResult unchanged.
 */
package com.obravia.platform.device.result;

/**
 * Result of setting PIR detection.
 */
public class SetPirDetectResult extends DevResult {
    public SetPirDetectResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.setPirDetect, errorCode, responseCode, content);
    }
}
