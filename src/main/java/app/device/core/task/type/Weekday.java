/*
 * Days of the week, Monday first, used as set members in FeedPlan.
 */
package app.device.core.task.type;

public enum Weekday {
    MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY
}
