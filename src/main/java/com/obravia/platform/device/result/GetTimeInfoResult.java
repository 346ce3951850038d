/*
 * Holds the reply to the device time query, tagged with DevCmd.getTimeInfo. Subclasses fill the
 * protected timeInfo field, and getDevTimeInfo returns it.
 */
package com.obravia.platform.device.result;

import app.device.core.task.model.TimeInfo;

/**
 * Get device time info.
 */
public class GetTimeInfoResult extends DevResult {
    protected TimeInfo timeInfo;

    public GetTimeInfoResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getTimeInfo, errorCode, responseCode, content);
    }

    public TimeInfo getDevTimeInfo() {
        return timeInfo;
    }
}
