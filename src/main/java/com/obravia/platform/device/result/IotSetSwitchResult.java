package com.obravia.platform.device.result;

/**
 * Result of switching an Iot switch device: the port and its new switch state.
 */
public class IotSetSwitchResult extends IotPortResult<IotSetSwitchResult.Param> {
    protected int deviceSwitch;

    public IotSetSwitchResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.iotSetSwitch, errorCode, responseCode, content);
    }

    @Override
    protected Class<Param> paramClass() {
        return Param.class;
    }

    @Override
    protected void readParam(Param param) {
        deviceSwitch = param.device_switch;
    }

    public int getDeviceSwitch() {
        return deviceSwitch;
    }

    /**
     * The reply's keys of Body.DeviceParam beside PinPort.
     */
    public static class Param extends IotPortResult.Param {
        public int device_switch;
    }
}
