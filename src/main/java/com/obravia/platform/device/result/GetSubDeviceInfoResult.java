package com.obravia.platform.device.result;

import com.obravia.platform.api.response.BaseResponse;
import com.obravia.platform.device.ulife.response.DevResponse;

/**
 * Information of a sub device of a gateway: id, battery level and signal.
 */
public class GetSubDeviceInfoResult extends DevResult {
    protected String subDeviceId;
    protected int batteryLevel;
    protected int signal;

    public GetSubDeviceInfoResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getSubDeviceInfo, errorCode, responseCode, content);
    }

    @Override
    protected void parserJson(String json) {
        Response response = gson.fromJson(json, Response.class);
        if (response != null && response.Body != null && response.Body.DeviceParam != null) {
            Response.Param param = response.Body.DeviceParam;
            subDeviceId = param.sub_device_id;
            batteryLevel = param.battery_level;
            signal = param.signal;
        }
    }

    public String getSubDeviceId() {
        return subDeviceId;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public int getSignal() {
        return signal;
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
            public String sub_device_id;
            public int battery_level;
            public int signal;
        }
    }
}
