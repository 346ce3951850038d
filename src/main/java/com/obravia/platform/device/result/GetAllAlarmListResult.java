package com.obravia.platform.device.result;

/**
 * One batch of the alarm records on the SD card (see RecordListResult).
 */
public class GetAllAlarmListResult extends RecordListResult {
    public GetAllAlarmListResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getAllAlarmList, errorCode, responseCode, content);
    }
}
