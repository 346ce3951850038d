package com.obravia.platform.device.result;

/**
 * Result of reading the cry alarm setting.
 */
public class GetCryAlarmInfoResult extends DevResult {
    public GetCryAlarmInfoResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getCryAlarmInfo, errorCode, responseCode, content);
    }
}
