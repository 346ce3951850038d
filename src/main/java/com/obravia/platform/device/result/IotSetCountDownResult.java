package com.obravia.platform.device.result;

/**
 * Result of setting a countdown on an Iot switch device: after countdown seconds the port switches
 * to deviceSwitch.
 */
public class IotSetCountDownResult extends IotPortResult<IotSetCountDownResult.Param> {
    protected int countdown;
    protected int deviceSwitch;

    public IotSetCountDownResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.iotSetCountDown, errorCode, responseCode, content);
    }

    @Override
    protected Class<Param> paramClass() {
        return Param.class;
    }

    @Override
    protected void readParam(Param param) {
        countdown = param.countdown_time;
        deviceSwitch = param.device_switch;
    }

    public int getCountdown() {
        return countdown;
    }

    public int getDeviceSwitch() {
        return deviceSwitch;
    }

    /**
     * The reply's keys of Body.DeviceParam beside PinPort.
     */
    public static class Param extends IotPortResult.Param {
        public int countdown_time;
        public int device_switch;
    }
}
