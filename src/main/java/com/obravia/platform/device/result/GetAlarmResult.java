package com.obravia.platform.device.result;

import app.device.task.alarm.AlarmInfo;

/**
 * Alarm information a device reports; a subclass parser fills alarmInfo.
 */
public class GetAlarmResult extends DevResult {
    protected AlarmInfo alarmInfo;

    public GetAlarmResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getAlarm, errorCode, responseCode, content);
    }
}
