package com.obravia.platform.device.result;

import app.device.core.task.model.HumidityInfo;

/**
 * Humidity reading and alarm settings; a subclass parser fills humInfo.
 */
public class GetHumidityResult extends DevResult {
    protected HumidityInfo humInfo;

    public GetHumidityResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getHumidity, errorCode, responseCode, content);
    }
}
