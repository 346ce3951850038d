/*
 * Holds motion-detect settings. Its constructor always passes request id 0, and info stays null
 * unless a subclass parser sets it.
 */
package com.obravia.platform.device.result;

import app.device.task.MotionDetectInfo;

/**
 * Motion-detect settings; a subclass parser fills info.
 */
public class GetMotionDetectResult extends DevResult {
    protected MotionDetectInfo info;

    public GetMotionDetectResult(int errorCode, int responseCode, String content) {
        super(0, DevCmd.getMotionDetect, errorCode, responseCode, content);
    }

    public MotionDetectInfo getDetectInfo() {
        return info;
    }
}
