/*
 * Status push for several devices at once. Besides its own Status, each entry can carry its
 * sub-devices' online state and the status of its pin ports.
 */
package com.obravia.platform.api.response;

import java.util.List;

/**
 * 设备在线状态变化通知: Status 1 online.
 */
public class NotifyDeviceStatusResponse extends BaseResponse {

    public ResponseBody Body;

    public static class ResponseBody {
        public List<StatusBody> DeviceStatus;
    }

    public static class StatusBody {
        public String DeviceId;
        public int Status;
        /**
         * A sub-device's online state is in the integer Online, not Status, and each sub-device is
         * identified by SubId and ChanNum.
         */
        public List<SuvDev> SubDevList;
        public List<Status> PinStatusList;
    }

    public static class SuvDev {
        public String SubId;
        public int ChanNum;
        public int Online;
    }

    public static class Status {
        public int PinPort;
        public int PinPortStatus;
    }
}
