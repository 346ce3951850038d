/*
 * Fills a device request's parameter block with a time value and NTP settings copied from
 * TimeInfo; the superclass constructor has already created a Param through the overridden
 * getRequestDeviceParam, so this constructor only casts Body's DeviceParam and fills it.
 */
package com.obravia.platform.device.ulife.request;

import app.device.core.task.model.TimeInfo;

/**
 * Builds a device-time request from the app's clock offset and the NTP settings in TimeInfo;
 * subType 0x0370 is passed through unchanged as CMDType.
 */
public class ResetDevTimeRequest extends UlifeDevRequest {

    public ResetDevTimeRequest(String sn, long timezone, TimeInfo timeInfo) {
        super(sn, 0x0370);
        Param deviceParam = (Param) ((RequestBody) Body).DeviceParam;

        {
            // Integer division truncates before the int cast, e.g. 19800999 becomes 19800.
            int time = (int) (timezone / 1000);
            deviceParam.AppTimeSec = time;
            deviceParam.un_NtpOpen = timeInfo.ntpOpen;
            deviceParam.un_EuroTime = timeInfo.euroTime;
            deviceParam.un_NtpRefTime = timeInfo.ntpRefTime;
            deviceParam.un_TimeZone = timeInfo.timeZone;
            deviceParam.a_NtpServer = timeInfo.ntpServer;
            deviceParam.un_ntp_port = timeInfo.ntpPort;
        }
    }

    /**
     * Runs inside the superclass constructor, before this class's constructor body, so it must not
     * read instance state.
     */
    @Override
    public RequestDeviceParam getRequestDeviceParam() {
        return new Param();
    }

    class Param extends RequestDeviceParam {
        public int AppTimeSec;
        public int un_NtpRefTime;
        public int un_NtpOpen;
        public int un_EuroTime;
        public int un_TimeZone;
        public String a_NtpServer;
        public int un_ntp_port;
    }
}
