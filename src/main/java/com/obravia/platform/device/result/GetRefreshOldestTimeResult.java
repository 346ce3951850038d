package com.obravia.platform.device.result;

/**
 * UTC seconds (decimal string) of the oldest record on the card; a subclass parser fills it.
 * handleCode is the sequence number of the request the reply answers.
 */
public class GetRefreshOldestTimeResult extends DevResult {
    public String oldestTime;
    public int handleCode;

    public GetRefreshOldestTimeResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getRefreshOldestTime, errorCode, responseCode, content);
    }
}
