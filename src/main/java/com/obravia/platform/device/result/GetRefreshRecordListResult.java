package com.obravia.platform.device.result;

import app.device.task.RecordInfo;

import java.util.List;

/**
 * One page of normal records; a subclass parser fills stInfo. handleCode is the sequence number of
 * the request the reply answers.
 */
public class GetRefreshRecordListResult extends DevResult {
    public List<RecordInfo> stInfo;
    public int handleCode;

    public GetRefreshRecordListResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getRefreshRecordList, errorCode, responseCode, content);
    }
}
