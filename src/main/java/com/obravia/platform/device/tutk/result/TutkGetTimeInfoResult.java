/*
 * Turns the device time reply into a TimeInfo holding app time, NTP switch, reference time, server
 * and port, time zone and the EuroTime value. Parsing runs after the parent and only when
 * responseCode is 0.
 */
package com.obravia.platform.device.tutk.result;

import app.device.core.task.model.TimeInfo;

import com.obravia.platform.device.result.GetTimeInfoResult;

/**
 * Get device time info.
 */
public class TutkGetTimeInfoResult extends GetTimeInfoResult {
    public TutkGetTimeInfoResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, errorCode, responseCode, content);
    }

    @Override
    protected void parserJson(String json) {
        super.parserJson(json);
        // For any non-zero response code, timeInfo is left as the parent set it.
        if (responseCode == 0) {
            Response response = gson.fromJson(json, Response.class);
            timeInfo = new TimeInfo();
            // appTimeSec is read as an int, so any value outside the int range cannot be held.
            timeInfo.appTimeSec = response.AppTimeSec;
            timeInfo.ntpOpen = response.NtpOpen;
            timeInfo.euroTime = response.EuroTime;
            timeInfo.ntpRefTime = response.NtpRefTime;
            timeInfo.timeZone = response.TimeZone;
            timeInfo.ntpServer = response.NtpServer;
            timeInfo.ntpPort = response.NtpPort;
        }
    }

    /**
     * Each field name matches the Java field it fills, except that it begins with a capital
     * letter.
     */
    class Response {
        public int AppTimeSec;
        public int NtpOpen;
        public int EuroTime;
        public int NtpRefTime;
        public int TimeZone;
        public String NtpServer;
        public int NtpPort;
    }
}
