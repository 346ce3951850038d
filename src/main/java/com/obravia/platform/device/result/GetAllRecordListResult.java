package com.obravia.platform.device.result;

/**
 * One batch of the normal records on the SD card (see RecordListResult).
 */
public class GetAllRecordListResult extends RecordListResult {
    public GetAllRecordListResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getAllRecordList, errorCode, responseCode, content);
    }
}
