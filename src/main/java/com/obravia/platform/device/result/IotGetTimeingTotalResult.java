package com.obravia.platform.device.result;

import com.obravia.platform.api.response.BaseResponse;
import com.obravia.platform.device.ulife.response.DevResponse;

/**
 * Number of timers set on an Iot switch device.
 */
public class IotGetTimeingTotalResult extends DevResult {
    protected int pinPort;
    protected int total;

    public IotGetTimeingTotalResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.iotGetTimeingTotal, errorCode, responseCode, content);
    }

    @Override
    protected void parserJson(String json) {
        Response response = gson.fromJson(json, Response.class);
        if (response != null && response.Body != null && response.Body.DeviceParam != null) {
            Response.Param param = response.Body.DeviceParam;
            pinPort = param.PinPort;
            total = param.timeing_total;
        }
    }

    public int getPinPort() {
        return pinPort;
    }

    public int getTotal() {
        return total;
    }

    /**
     * The reply; field names are the JSON keys of Body.DeviceParam.
     */
    public static class Response extends BaseResponse {
        public DevBody Body;

        public static class DevBody extends BaseResponse.DevResponseBody {
            public Param DeviceParam;
        }

        public static class Param extends DevResponse.ResponseDeviceParam {
            public int PinPort;
            public int timeing_total;
        }
    }
}
