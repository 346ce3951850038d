package com.obravia.platform.device.result;

import app.device.task.LightTimeInfo;

/**
 * Light schedule of a device; a subclass parser fills timeInfo.
 */
public class GetLightTimeInfoResult extends DevResult {
    protected LightTimeInfo timeInfo;

    public GetLightTimeInfoResult(int errorCode, int responseCode, String content) {
        super(0, DevCmd.getLightTimeInfo, errorCode, responseCode, content);
    }

    public LightTimeInfo getTimeInfo() {
        return timeInfo;
    }
}
