package com.obravia.platform.device.result;

import app.device.core.task.model.SdCardInfo;

/**
 * SD card information; a subclass parser fills sdInfo.
 */
public class GetDevSdInfoResult extends DevResult {
    protected SdCardInfo sdInfo;

    public GetDevSdInfoResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getDevSdInfo, errorCode, responseCode, content);
    }
}
