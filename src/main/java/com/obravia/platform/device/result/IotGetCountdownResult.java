package com.obravia.platform.device.result;

/**
 * Countdown of an Iot switch device: seconds left, the switch state it sets, and whether it runs.
 */
public class IotGetCountdownResult extends IotPortResult<IotGetCountdownResult.Param> {
    protected int countdown;
    protected int deviceSwitch;
    protected int valid;

    public IotGetCountdownResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.iotGetCountdown, errorCode, responseCode, content);
    }

    @Override
    protected Class<Param> paramClass() {
        return Param.class;
    }

    @Override
    protected void readParam(Param param) {
        countdown = param.countdown_time;
        deviceSwitch = param.device_switch;
        valid = param.valid;
    }

    public int getCountdown() {
        return countdown;
    }

    public int getDeviceSwitch() {
        return deviceSwitch;
    }

    public int getValid() {
        return valid;
    }

    /**
     * The reply's keys of Body.DeviceParam beside PinPort.
     */
    public static class Param extends IotPortResult.Param {
        public int countdown_time;
        public int device_switch;
        public int valid;
    }
}
