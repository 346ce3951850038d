/*
 * Turns a reply listing one day's recorded files into an AlarmType. It holds the result, the total
 * count, the current number and one DayFileEntry for each pipe-separated item in day_file_list.
 */
package com.obravia.platform.device.tutk.result;

import app.device.core.task.model.AlarmType;

import android.text.TextUtils;

import com.obravia.platform.device.result.GetFileForDayResult;

import java.util.ArrayList;

/**
 * Get daily files.
 */
public class TutkGetFileForDayResult extends GetFileForDayResult {
    public TutkGetFileForDayResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, errorCode, responseCode, content);
    }

    @Override
    protected void parserJson(String json) {
        super.parserJson(json);
        // This parser checks that the JSON is not empty instead of checking responseCode. Any
        // non-empty reply is parsed, whatever its code.
        if (!TextUtils.isEmpty(json)) {
            Response response = gson.fromJson(json, Response.class);
            forDay = new AlarmType();
            forDay.result = response.result;
            forDay.totalNum = response.total_num;
            forDay.currNo = response.curr_no;
            forDay.files = new ArrayList<>();
            // split takes a regex, so the pipe is escaped. An absent or empty list leaves files
            // empty, never null.
            if (!TextUtils.isEmpty(response.day_file_list)) {
                String[] dayList = response.day_file_list.split("\\|");
                // For example, "a|b|c" gives three entries in order. Trailing empty items are
                // dropped, so "a|b|" gives two entries.
                for (int i = 0; dayList != null && i < dayList.length; ++i) {
                    // DayFileEntry is an inner class, so each entry is created bound to this
                    // forDay instance.
                    AlarmType.DayFileEntry entry = forDay.new DayFileEntry(dayList[i]);
                    forDay.files.add(entry);
                }
            }
        }
    }

    class Response {
        public int result;
        public String day_file_list;
        public int total_num;
        public int curr_no;
    }
}
