package com.obravia.platform.device.result;

import com.obravia.platform.api.response.BaseResponse;
import com.obravia.platform.device.ulife.response.DevResponse;

/**
 * Result of switching an Iot switch device: the port and its new switch state.
 */
public class IotSetSwitchResult extends DevResult {
    protected int pinPort;
    protected int deviceSwitch;

    public IotSetSwitchResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.iotSetSwitch, errorCode, responseCode, content);
    }

    @Override
    protected void parserJson(String json) {
        Response response = gson.fromJson(json, Response.class);
        if (response != null && response.Body != null && response.Body.DeviceParam != null) {
            Response.Param param = response.Body.DeviceParam;
            pinPort = param.PinPort;
            deviceSwitch = param.device_switch;
        }
    }

    public int getPinPort() {
        return pinPort;
    }

    public int getDeviceSwitch() {
        return deviceSwitch;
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
            public int device_switch;
        }
    }
}
