package com.obravia.platform.device.result;

import app.device.task.RecordInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One batch of the records on the SD card (normal or alarm records, as the subclass says), read
 * from the flat JSON reply
 * {"size":120,"RecordList":[{"S":"1700000000","E":"1700000060","AT":0}, ...]}. Batches arrive one
 * after the other; the last one carries no records and size, the total number sent.
 */
public abstract class RecordListResult extends DevResult {
    public List<RecordInfo> stInfo;
    public int size;

    protected RecordListResult(int requestId, DevCmd devCmd, int errorCode, int responseCode, String content) {
        super(requestId, devCmd, errorCode, responseCode, content);
    }

    /**
     * stInfo is never null: a reply without RecordList gives an empty list.
     */
    @Override
    protected void parserJson(String json) {
        Response response = gson.fromJson(json, Response.class);
        stInfo = new ArrayList<>();
        if (response == null) {
            return;
        }
        size = response.size;
        for (int i = 0; response.RecordList != null && i < response.RecordList.size(); i++) {
            RecordInfo info = new RecordInfo();
            info.start = response.RecordList.get(i).S;
            info.end = response.RecordList.get(i).E;
            info.type = response.RecordList.get(i).AT;
            stInfo.add(info);
        }
    }

    static class Response {
        public int size;
        public List<Record> RecordList;
    }

    static class Record {
        public String S;
        public String E;
        public int AT;
    }
}
