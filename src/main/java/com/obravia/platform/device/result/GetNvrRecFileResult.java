/*
 * Converts an NVR record-file reply into an NvrRecFileList while the base constructor runs.
 * parserJson always creates the list and its item list first, then fills count and one
 * NvrRecFileItem per JSON file entry, so the getter never returns null after construction.
 */
package com.obravia.platform.device.result;

import app.sdk.device.task.model.NvrRecFileItem;
import app.sdk.device.task.model.NvrRecFileList;

import java.util.ArrayList;
import java.util.List;

/**
 * The record files of an NVR channel in a time range, read from the flat JSON reply
 * {"count":2,"files":[{"file_name":"..","start_time":3600,"end_time":3900,"length":300000}, ...]}.
 */
public class GetNvrRecFileResult extends DevResult {
    /**
     * Declared without an initializer, because parserJson assigns it from the super constructor.
     */
    protected NvrRecFileList nvrRecFile;

    public GetNvrRecFileResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getNvrRecFile, errorCode, responseCode, content);
    }

    /**
     * A reply without files gives an empty list; count is taken as sent.
     */
    @Override
    protected void parserJson(String json) {
        Response response = gson.fromJson(json, Response.class);
        // Created before any check, so a null or empty reply still yields count 0 and an empty
        // items list.
        nvrRecFile = new NvrRecFileList();
        nvrRecFile.items = new ArrayList<>();
        if (response == null) {
            return;
        }
        // count is not checked against the files array; a reply with count 5 and two files keeps
        // count 5 and two items.
        nvrRecFile.count = response.count;
        if (response.files == null) {
            return;
        }
        // Items keep the reply's order, and missing numeric keys become 0.
        for (Item file : response.files) {
            NvrRecFileItem item = new NvrRecFileItem();
            item.fileName = file.file_name;
            item.startTime = file.start_time;
            item.endTime = file.end_time;
            item.length = file.length;
            nvrRecFile.items.add(item);
        }
    }

    public NvrRecFileList getNvrRecFile() {
        return nvrRecFile;
    }

    static class Response {
        public int count;
        public List<Item> files;
    }

    static class Item {
        public String file_name;
        public int start_time;
        public int end_time;
        public int length;
    }
}
