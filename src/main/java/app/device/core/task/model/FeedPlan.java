package app.device.core.task.model;

import app.device.core.task.type.Weekday;

import java.util.HashSet;

/**
 * One automatic feeding: at hour:minute, weight portions, on the given weekdays.
 */
public class FeedPlan {
    public int hour;
    public int minute;
    public int weight;
    public boolean enabled;
    public HashSet<Weekday> weekdays;
}
