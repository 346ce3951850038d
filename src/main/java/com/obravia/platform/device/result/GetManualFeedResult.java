/*
 * Holds the feeder state for getManualFeed. manualFeedInfo has no getter here and stays null
 * unless a subclass parser sets it.
 */
package com.obravia.platform.device.result;

import app.device.task.ManualFeedInfo;

/**
 * Feeder state; a subclass parser fills manualFeedInfo.
 */
public class GetManualFeedResult extends DevResult {
    protected ManualFeedInfo manualFeedInfo;

    public GetManualFeedResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getManualFeed, errorCode, responseCode, content);
    }
}
