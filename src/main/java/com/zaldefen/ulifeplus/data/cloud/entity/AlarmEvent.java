package com.zaldefen.ulifeplus.data.cloud.entity;

import com.zaldefen.ulifeplus.views.timeline.model.AlarmType;
import com.zaldefen.ulifeplus.views.timeline.model.CameraEvent;

/**
 * An alarm recording span, in seconds. The numeric alarm type is the one devices and the cloud
 * service send: 1-3 motion (video, PIR, both), 4 sound, 6-7 temperature (above, below); anything
 * else draws as a normal span.
 */
public class AlarmEvent extends CameraEvent {
    protected int eventTypeNum;

    public AlarmEvent(long startTime, long endTime, int alarmType, String info) {
        super(startTime, endTime, toAlarmType(alarmType));
        this.eventTypeNum = alarmType;
    }

    public int getEventTypeNum() {
        return eventTypeNum;
    }

    public static AlarmType toAlarmType(int alarmType) {
        switch (alarmType) {
            case 1:
            case 2:
            case 3:
                return AlarmType.Motion;
            case 4:
                return AlarmType.Sound;
            case 6:
            case 7:
                return AlarmType.Temp;
            default:
                return AlarmType.Normal;
        }
    }
}
