package com.obravia.platform.device.result;

/**
 * Number of timers set on an Iot switch device.
 */
public class IotGetTimeingTotalResult extends IotPortResult<IotGetTimeingTotalResult.Param> {
    protected int total;

    public IotGetTimeingTotalResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.iotGetTimeingTotal, errorCode, responseCode, content);
    }

    @Override
    protected Class<Param> paramClass() {
        return Param.class;
    }

    @Override
    protected void readParam(Param param) {
        total = param.timeing_total;
    }

    public int getTotal() {
        return total;
    }

    /**
     * The reply's keys of Body.DeviceParam beside PinPort.
     */
    public static class Param extends IotPortResult.Param {
        public int timeing_total;
    }
}
