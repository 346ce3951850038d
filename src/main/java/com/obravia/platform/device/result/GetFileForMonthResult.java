package com.obravia.platform.device.result;

import app.cloud.sdk.device.entity.FileForMonth;

/**
 * The days of a month that hold records; a subclass parser fills fileForMoth. handleCode is the
 * sequence number of the request the reply answers.
 */
public class GetFileForMonthResult extends DevResult {
    public FileForMonth fileForMoth;
    public int handleCode;

    public GetFileForMonthResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getFileForMonth, errorCode, responseCode, content);
    }
}
