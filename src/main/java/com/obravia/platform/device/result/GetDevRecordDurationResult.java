/*
 * Carries the alarm recording length. This class does not override parserJson, so duration keeps 0
 * unless a subclass sets it.
 */
package com.obravia.platform.device.result;

/**
 * Length in seconds of each alarm recording.
 */
public class GetDevRecordDurationResult extends DevResult {
    protected int duration;

    public GetDevRecordDurationResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getDevRecordDuration, errorCode, responseCode, content);
    }

    public int getDuration() {
        return duration;
    }
}
