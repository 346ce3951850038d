package com.obravia.platform.device.result;

/**
 * Result of setting the video mode.
 */
public class SetVideoModeResult extends DevResult {
    public SetVideoModeResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.setVideoMode, errorCode, responseCode, content);
    }
}
