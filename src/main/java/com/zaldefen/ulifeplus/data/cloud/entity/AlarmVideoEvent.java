package com.zaldefen.ulifeplus.data.cloud.entity;

/**
 * An alarm recording span the cloud service lists for a device; adjacent spans of one type are
 * merged by extending the end time.
 */
public class AlarmVideoEvent extends AlarmEvent {

    public AlarmVideoEvent(long startTime, long endTime, int alarmType) {
        super(startTime, endTime, alarmType, "");
    }
}
