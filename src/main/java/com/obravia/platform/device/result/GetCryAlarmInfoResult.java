package com.obravia.platform.device.result;

import com.obravia.platform.api.response.BaseResponse;
import com.obravia.platform.device.ulife.response.DevResponse;

/**
 * Cry alarm setting: switch (1 = on) and sensitivity.
 */
public class GetCryAlarmInfoResult extends DevResult {
    protected int cryAlarmSwitch;
    protected int sensitivity;

    public GetCryAlarmInfoResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getCryAlarmInfo, errorCode, responseCode, content);
    }

    @Override
    protected void parserJson(String json) {
        Response response = gson.fromJson(json, Response.class);
        if (response != null && response.Body != null && response.Body.DeviceParam != null) {
            Response.Param param = response.Body.DeviceParam;
            cryAlarmSwitch = param.cry_alarm_switch;
            sensitivity = param.cry_sensitivity;
        }
    }

    public int getCryAlarmSwitch() {
        return cryAlarmSwitch;
    }

    public int getSensitivity() {
        return sensitivity;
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
            public int cry_alarm_switch;
            public int cry_sensitivity;
        }
    }
}
