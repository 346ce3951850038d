/*
 * Turns an IoT switch-state reply into pinPort and a SwitchState. parserJson reads the JSON with
 * Gson into the nested Response, Body and DeviceParam objects. It returns quietly as soon as any
 * level is null, so pinPort stays 0 and switchState stays null.
 */
package com.obravia.platform.device.result;

import app.device.core.task.model.SwitchState;

import com.obravia.platform.api.response.BaseResponse;
import com.obravia.platform.device.ulife.response.DevResponse;

/**
 * Get Iot device switch status.
 */
public class IotGetStateResult extends DevResult {
    public int pinPort;
    public SwitchState switchState;

    public IotGetStateResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.iotGetState, errorCode, responseCode, content);
    }

    /**
     * This override does not call super.parserJson, so only the fields set below come from this
     * reply.
     */
    @Override
    protected void parserJson(String json) {
        Response response = gson.fromJson(json, Response.class);
        if (null == response) {
            return;
        }
        Response.DevBody body = response.Body;
        if (null == body) {
            return;
        }
        Response.Param param = body.DeviceParam;
        if (null != param) {
            pinPort = param.PinPort;
            // switchState is created only when DeviceParam is present. Any of its four values
            // missing from the JSON reads as 0, because the Param fields are primitive ints.
            switchState = new SwitchState();
            switchState.deviceSwitch = param.device_switch;
            switchState.deviceState = param.device_state;
            switchState.wifiRssi = param.wifi_rssi;
            switchState.charge = param.Charge;
        }
    }

    /**
     * This is the nested shape the reply is read into: Body wraps DeviceParam, which carries the
     * switch values and the pin port.
     */
    protected class Response extends BaseResponse {
        public DevBody Body;

        public class DevBody extends BaseResponse.DevResponseBody {
            public Param DeviceParam;
        }

        public class Param extends DevResponse.ResponseDeviceParam {
            public int device_state;
            public int device_switch;
            public int wifi_rssi;
            public int Charge;
            public int PinPort;
        }
    }
}
