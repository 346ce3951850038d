package com.obravia.platform.device.result;

import app.device.core.task.model.TempInfo;

/**
 * Temperature reading and alarm settings; a subclass parser fills info.
 */
public class GetTempResult extends DevResult {
    protected TempInfo info;

    public GetTempResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getDevTemperature, errorCode, responseCode, content);
    }

    public TempInfo getTempInfo() {
        return info;
    }
}
