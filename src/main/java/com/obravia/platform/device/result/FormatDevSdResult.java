package com.obravia.platform.device.result;

import app.device.core.task.model.SdCardInfo;

/**
 * Result of formatting the SD card; a subclass parser fills the card state after the format.
 */
public class FormatDevSdResult extends DevResult {
    protected SdCardInfo sdInfo;

    public FormatDevSdResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.formatDevSdCard, errorCode, responseCode, content);
    }

    public SdCardInfo getDevSdInfo() {
        return sdInfo;
    }
}
