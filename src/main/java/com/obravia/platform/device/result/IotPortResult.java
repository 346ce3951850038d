package com.obravia.platform.device.result;

import com.google.gson.reflect.TypeToken;
import com.obravia.platform.api.response.BaseResponse;
import com.obravia.platform.device.ulife.response.DevResponse;

/**
 * Base of the results of the Iot switch device commands: each reply names the port (PinPort) in
 * Body.DeviceParam, beside the keys of its command, which the subclass declares in its Param (P)
 * and reads in readParam.
 */
public abstract class IotPortResult<P extends IotPortResult.Param> extends DevResult {
    protected int pinPort;

    protected IotPortResult(int requestId, DevCmd devCmd, int errorCode, int responseCode, String content) {
        super(requestId, devCmd, errorCode, responseCode, content);
    }

    /**
     * The class Body.DeviceParam of the command's reply is read into.
     */
    protected abstract Class<P> paramClass();

    @Override
    protected void parserJson(String json) {
        Response<P> response = gson.fromJson(json, TypeToken.getParameterized(Response.class, paramClass()).getType());
        if (response != null && response.Body != null && response.Body.DeviceParam != null) {
            pinPort = response.Body.DeviceParam.PinPort;
            readParam(response.Body.DeviceParam);
        }
    }

    /**
     * Reads the command's own keys; runs only when the reply has a DeviceParam.
     */
    protected void readParam(P param) {
    }

    public int getPinPort() {
        return pinPort;
    }

    /**
     * The reply; field names are the JSON keys.
     */
    public static class Response<P> extends BaseResponse {
        public DevBody<P> Body;

        public static class DevBody<P> extends BaseResponse.DevResponseBody {
            public P DeviceParam;
        }
    }

    /**
     * Body.DeviceParam of every Iot switch reply; the subclasses add their command's keys.
     */
    public static class Param extends DevResponse.ResponseDeviceParam {
        public int PinPort;
    }
}
