/*
 * Turns an IoT timer-list reply into a page number, a pin port and a list of TimeingInfo
 * schedules. parserJson walks Response, Body and DeviceParam, returning early when any of them is
 * null. Each Data entry in timeing_list becomes one TimeingInfo, kept in the order received.
 */
package com.obravia.platform.device.result;

import app.device.core.task.model.TimeingInfo;

import com.obravia.platform.api.response.BaseResponse;
import com.obravia.platform.device.ulife.response.DevResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Get The Iot Device TimeingList.
 */
public class IotGetTimeingResult extends DevResult {
    public List<TimeingInfo> iotTimeingInfos;

    public int pageNum;
    public int pinPort;

    public IotGetTimeingResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.iotGetTimeing, errorCode, responseCode, content);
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
        if (null == param) {
            return;
        }
        // pageNum and pinPort are stored before the list is checked, so they are set even when the
        // page has no timers.
        pageNum = param.pageNum;
        pinPort = param.PinPort;
        List<Data> timeingInfoList = param.timeing_list;
        // When timeing_list is absent or empty, iotTimeingInfos stays null rather than becoming an
        // empty list, so callers must handle null.
        if (timeingInfoList == null || timeingInfoList.size() <= 0) {
            return;
        }

        iotTimeingInfos = new ArrayList<>();
        for (Data data : param.timeing_list) {
            TimeingInfo timeingInfo = new TimeingInfo();

            timeingInfo.deviceSwitch = data.device_switch;
            timeingInfo.time = data.time;
            timeingInfo.timeId = data.timeID;
            timeingInfo.valid = data.valid;
            // Each schedule gets its own new list of rule integers, copied from the parsed entry.
            // For example, rules [1, 3, 5] give a three-element executionRule.
            timeingInfo.executionRule = new ArrayList<>();
            timeingInfo.executionRule.addAll(data.execution_rule);

            iotTimeingInfos.add(timeingInfo);
        }

    }

    protected class Response extends BaseResponse {
        public DevBody Body;

        public class DevBody extends BaseResponse.DevResponseBody {
            public Param DeviceParam;
        }

        public class Param extends DevResponse.ResponseDeviceParam {
            public int PinPort;
            public int pageNum;
            public List<Data> timeing_list;
        }
    }

    /**
     * One timer entry from timeing_list. It carries the switch value, its id, a time, the rule
     * integers and a valid flag.
     */
    protected class Data {
        public int device_switch;

        public int timeID;
        public int time;
        public List<Integer> execution_rule;
        public int valid;
    }
}
