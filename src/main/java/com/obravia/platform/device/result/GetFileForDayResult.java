package com.obravia.platform.device.result;

import app.device.core.task.model.AlarmType;

/**
 * The record files of one day; a subclass parser fills forDay.
 */
public class GetFileForDayResult extends DevResult {
    protected AlarmType forDay;

    public GetFileForDayResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getFileForDay, errorCode, responseCode, content);
    }

    public AlarmType getFileForDay() {
        return forDay;
    }
}
