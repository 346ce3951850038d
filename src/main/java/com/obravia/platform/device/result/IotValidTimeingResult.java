package com.obravia.platform.device.result;

/**
 * Result of enabling or disabling a timer of an Iot switch device.
 */
public class IotValidTimeingResult extends IotPortResult<IotValidTimeingResult.Param> {
    protected int timeId;
    protected int valid;

    public IotValidTimeingResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.iotValidTimeing, errorCode, responseCode, content);
    }

    @Override
    protected Class<Param> paramClass() {
        return Param.class;
    }

    @Override
    protected void readParam(Param param) {
        timeId = param.timeID;
        valid = param.valid;
    }

    public int getTimeId() {
        return timeId;
    }

    public int getValid() {
        return valid;
    }

    /**
     * The reply's keys of Body.DeviceParam beside PinPort.
     */
    public static class Param extends IotPortResult.Param {
        public int timeID;
        public int valid;
    }
}
