/*
 * Turns the reply to setting one IoT timer into a pin port and a single TimeingInfo. parserJson
 * walks Response, Body and DeviceParam, and returns early when any of them is null. In that case
 * iotTimeingInfo stays null and pinPort stays 0.
 */
package com.obravia.platform.device.result;

import app.device.core.task.model.TimeingInfo;

import com.obravia.platform.api.response.BaseResponse;
import com.obravia.platform.device.ulife.response.DevResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Set The Iot Device Timeing.
 */
public class IotSetTimeingResult extends DevResult {

    public TimeingInfo iotTimeingInfo;
    public int pinPort;

    public IotSetTimeingResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.iotSetTimeing, errorCode, responseCode, content);
    }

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
            // Only the switch, time, id and rules are copied. This reply's Param has no valid
            // field, so iotTimeingInfo.valid is not assigned here.
            iotTimeingInfo = new TimeingInfo();
            iotTimeingInfo.deviceSwitch = param.device_switch;
            iotTimeingInfo.time = param.time;
            iotTimeingInfo.timeId = param.timeID;
            // A new list holds a copy of the parsed execution_rule integers, so iotTimeingInfo
            // keeps its own list.
            iotTimeingInfo.executionRule = new ArrayList<>();
            iotTimeingInfo.executionRule.addAll(param.execution_rule);
        }
    }

    protected class Response extends BaseResponse {
        public DevBody Body;

        public class DevBody extends BaseResponse.DevResponseBody {
            public Param DeviceParam;
        }

        /**
         * These are the values the device sends back for the timer it just stored, together with
         * the pin port it applies to.
         */
        public class Param extends DevResponse.ResponseDeviceParam {
            public int PinPort;
            public int device_switch;
            public List<Integer> execution_rule;
            public int time;
            public int timeID;
        }
    }
}
