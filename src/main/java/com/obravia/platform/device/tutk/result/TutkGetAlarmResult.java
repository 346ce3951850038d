/*
 * Turns an alarm reply into an AlarmInfo holding type, picture URL, humiture value and channel. It
 * fills the alarmInfo field it inherits from GetAlarmResult.
 */
package com.obravia.platform.device.tutk.result;

import app.device.task.alarm.AlarmInfo;

import com.obravia.platform.device.result.GetAlarmResult;

/**
 * Get alarm information.
 */
public class TutkGetAlarmResult extends GetAlarmResult {
    public TutkGetAlarmResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, errorCode, responseCode, content);
    }

    @Override
    protected void parserJson(String json) {
        // Parsing happens only when responseCode is 0. Unlike the other overrides here, this one
        // does not call super.parserJson first.
        if (responseCode == 0) {
            Response response = gson.fromJson(json, Response.class);
            alarmInfo = new AlarmInfo();
            alarmInfo.type = response.alarm_type;
            alarmInfo.picUrl = response.pic_url;
            alarmInfo.humitureValue = response.humiture_value;
            alarmInfo.channel = response.channel;
        }
    }

    /**
     * This is the shape the alarm reply is read into. humiture_value is a double, so fractional
     * readings keep their decimals.
     */
    class Response {
        public int alarm_type;
        public String pic_url;
        public double humiture_value;
        public int channel;
    }
}
