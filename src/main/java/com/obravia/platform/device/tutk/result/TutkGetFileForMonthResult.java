/*
 * Turns a reply listing one month's events into a FileForMonth. It holds the result, the total
 * count, the current number and one MonthEventEntry for each pipe-separated item in
 * monthevent_list. fileForMoth is built after every call, whatever the response code.
 */
package com.obravia.platform.device.tutk.result;

import app.cloud.sdk.device.entity.FileForMonth;

import android.text.TextUtils;

import com.obravia.platform.device.result.GetFileForMonthResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Get monthly files.
 */
public class TutkGetFileForMonthResult extends GetFileForMonthResult {
    public TutkGetFileForMonthResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, errorCode, responseCode, content);
    }

    @Override
    protected void parserJson(String json) {
        super.parserJson(json);
        // Gson returns null when the JSON is null or empty. An empty Response is used in its
        // place, so the counts read 0 and entries is empty.
        Response response = gson.fromJson(json, Response.class);
        if (response == null) {
            response = new Response();
        }
        fileForMoth = new FileForMonth();
        fileForMoth.result = response.result;
        fileForMoth.totalNum = response.total_num;
        fileForMoth.currNo = response.curr_no;
        fileForMoth.entries = new ArrayList<>();
        if (!TextUtils.isEmpty(response.monthevent_list)) {
            // The pipe is escaped because split takes a regex. Interior empty items are kept, so
            // "a||b" gives three entries.
            String[] monthFileList = response.monthevent_list.split("\\|");
            for (int i = 0; monthFileList != null && i < monthFileList.length; ++i) {
                FileForMonth.MonthEventEntry entry = fileForMoth.new MonthEventEntry(monthFileList[i]);
                fileForMoth.entries.add(entry);
            }
        }
    }

    class Response {
        public int result;
        public String monthevent_list;
        public int total_num;
        public int curr_no;
        /**
         * Starts as an empty list so that it is not null when the JSON leaves it out.
         */
        public List<Integer> reserved = new ArrayList<>();
    }
}
