/*
 * Turns a list of FeedPlan entries into the auto_feed list of the request's Param, one AutoFeed
 * per plan, and packs each plan's enabled flag and weekdays into a single week value.
 */
package com.obravia.platform.device.ulife.request;

import app.device.core.task.type.Weekday;
import app.device.core.task.model.FeedPlan;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class SetAutoFeedPlanRequest extends UlifeDevRequest {

    public SetAutoFeedPlanRequest(String sn, List<FeedPlan> plans) {
        super(sn, 2068);
        Param deviceParam = (Param) ((RequestBody) Body).DeviceParam;
        deviceParam.auto_feed = new ArrayList<>();
        // A null plans list sends an empty auto_feed list rather than a null one.
        for (int i = 0; plans != null && i < plans.size(); i++) {
            FeedPlan plan = plans.get(i);

            AutoFeed autoFeed = new AutoFeed();
            autoFeed.hour = plan.hour;
            autoFeed.minute = plan.minute;
            autoFeed.weight = plan.weight;
            // Bit 0x80 carries the enabled flag and the low seven bits the days, e.g. an enabled
            // plan for Monday and Friday gives 0x80 | 0x10 | 0x01 = 0x91.
            int week = plan.enabled ? 0x80 : 0x00;
            HashSet<Weekday> weekdays = plan.weekdays;
            // With null weekdays only the enabled bit is kept, so week ends up as 0x80 or 0.
            if (weekdays != null) {
                for (Weekday weekday : weekdays) {
                    if (Weekday.SUNDAY.equals(weekday)) week |= 0x40;
                    if (Weekday.SATURDAY.equals(weekday)) week |= 0x20;
                    if (Weekday.FRIDAY.equals(weekday)) week |= 0x10;
                    if (Weekday.THURSDAY.equals(weekday)) week |= 0x08;
                    if (Weekday.WEDNESDAY.equals(weekday)) week |= 0x04;
                    if (Weekday.TUESDAY.equals(weekday)) week |= 0x02;
                    if (Weekday.MONDAY.equals(weekday)) week |= 0x01;
                }
            }
            autoFeed.week = week;
            deviceParam.auto_feed.add(autoFeed);
        }
    }

    @Override
    public RequestDeviceParam getRequestDeviceParam() {
        return new Param();
    }

    class Param extends RequestDeviceParam {
        public List<AutoFeed> auto_feed;
    }

    class AutoFeed {
        public int hour;//小时
        public int minute;//分钟
        public int weight;//数量
        public int week;//0x80|sun|sat|fri|thu|wed|tue|mon
    }

}
