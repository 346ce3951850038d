package com.obravia.platform.device.result;

import app.device.core.task.model.HumidityInfo;
import app.device.core.task.model.TempInfo;
import app.device.core.task.model.WbgtInfo;

/**
 * Temperature, humidity and WBGT readings in one reply; a subclass parser fills the blocks the
 * reply carries.
 */
public class GetTempHumWbgtResult extends DevResult {
    protected TempInfo tempInfo;
    protected HumidityInfo humInfo;
    protected WbgtInfo wbgtInfo;

    public GetTempHumWbgtResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getTempHumWbgt, errorCode, responseCode, content);
    }

    public TempInfo getTempInfo() {
        return tempInfo;
    }

    public HumidityInfo getHumidityInfo() {
        return humInfo;
    }

    public WbgtInfo getWbgtInfo() {
        return wbgtInfo;
    }
}
