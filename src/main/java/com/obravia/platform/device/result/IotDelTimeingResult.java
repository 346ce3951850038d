package com.obravia.platform.device.result;

/**
 * Result of deleting a timer of an Iot switch device.
 */
public class IotDelTimeingResult extends IotPortResult<IotDelTimeingResult.Param> {
    protected int timeId;

    public IotDelTimeingResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.iotDelTimeing, errorCode, responseCode, content);
    }

    @Override
    protected Class<Param> paramClass() {
        return Param.class;
    }

    @Override
    protected void readParam(Param param) {
        timeId = param.timeID;
    }

    public int getTimeId() {
        return timeId;
    }

    /**
     * The reply's keys of Body.DeviceParam beside PinPort.
     */
    public static class Param extends IotPortResult.Param {
        public int timeID;
    }
}
