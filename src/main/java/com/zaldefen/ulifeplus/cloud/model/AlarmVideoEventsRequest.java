/*
 * Turns a cloud server reply listing recorded alarm clips into a list of AlarmVideoEvent objects,
 * built in parseJson and read back through getAlarmEvents. parseJson walks the "data" array in
 * order and compares each clip only with the last event kept so far, so merging only works for
 * clips listed in ascending time order. A reply whose "code" is 0 sets responseCode to 0; any
 * other code is copied into responseCode and the list stays empty.
 */
package com.zaldefen.ulifeplus.cloud.model;

import app.net.request.PlatResult;
import app.net.request.PlatResult.PlatCmd;

import android.text.TextUtils;

import com.zaldefen.ulifeplus.data.cloud.entity.AlarmVideoEvent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取云录像事件结果
 */

public class AlarmVideoEventsRequest extends PlatResult {

    /**
     * Replaced by a fresh empty list at the start of every parseJson call, even when responseCode
     * is not 200, so after parsing it is never null.
     */
    protected List<AlarmVideoEvent> alarmEvents;

    public AlarmVideoEventsRequest(PlatCmd cmd, int userID, String json) {
        super(cmd, 0, userID, json);
    }

    public List<AlarmVideoEvent> getAlarmEvents() {
        return alarmEvents;
    }

    @Override
    protected void parseJson(String json) {
        alarmEvents = new ArrayList<>();
        // Nothing is parsed unless responseCode is already 200 on entry; the value is then
        // overwritten with 0 or with the reply's own code.
        if (responseCode == 200) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // A reply without a "code" key keeps -1 and ends up in the else branch, so
                // responseCode becomes -1.
                int code = -1;
                if (jsonObject.has("code")) {
                    code = jsonObject.getInt("code");
                }
                if (code == 0) {
                    responseCode = 0;
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    if (jsonArray != null) {
                        long tempEndTime;
                        long recStartTime;
                        long recEndTime;
                        long tmpAlarmType;
                        int alarmType;
                        //合并相邻的同类报警片段，过滤重叠的片段
                        for (int i = 0; i < jsonArray.length(); ++i) {
                            JSONObject itemJson = jsonArray.getJSONObject(i);
                            recStartTime = itemJson.getLong("startTime");
                            recEndTime = itemJson.getLong("endTime");
                            // A clip with no alarmType, or with an empty one, counts as type 1.
                            alarmType = 1;
                            if (itemJson.has("alarmType") && !TextUtils.isEmpty(itemJson.getString("alarmType"))) {
                                alarmType = itemJson.getInt("alarmType");
                            }

                            // With no event kept yet, both values stay -1, so any non-negative
                            // start time takes the recStartTime > tempEndTime branch and opens the
                            // first event.
                            tmpAlarmType = -1;
                            tempEndTime = -1;
                            AlarmVideoEvent event = null;
                            if (!alarmEvents.isEmpty()) {
                                event = alarmEvents.get(alarmEvents.size() - 1);
                                tempEndTime = event.getEndTime();
                                tmpAlarmType = event.getEventTypeNum();
                            }

                            // Example: the kept event is 100–200, type 1. A clip 200–260 of type 1
                            // extends it to 100–260. A clip 260–300 of type 2 starts a new event.
                            // A clip 250–270 starts before the last end, 300, so neither branch
                            // matches and it is dropped.
                            if (recStartTime == tempEndTime) {
                                if (alarmType == tmpAlarmType) {
                                    event.setEndTime(recEndTime);//更新结束时间
                                } else {//新的报警事件
                                    alarmEvents.add(new AlarmVideoEvent(recStartTime, recEndTime, alarmType));
                                }
                            } else if (recStartTime > tempEndTime) {//新的报警事件
                                alarmEvents.add(new AlarmVideoEvent(recStartTime, recEndTime, alarmType));
                            }
                        }
                    }
                } else {
                    responseCode = code;
                }
            } catch (JSONException e) {
                // A malformed item is only logged; events gathered before it stay in the list, and
                // responseCode stays 0.
                e.printStackTrace();
            }
        }
    }

}
