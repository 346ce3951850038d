package com.obravia.platform.device.result;

import com.obravia.platform.api.response.BaseResponse;
import com.obravia.platform.device.ulife.response.DevResponse;

/**
 * State of the manually triggered sound-and-light alarm (1 = sounding).
 */
public class GetSoundLightAlarmManualResult extends DevResult {
    protected int manualState;

    public GetSoundLightAlarmManualResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getSoundLightAlarmManual, errorCode, responseCode, content);
    }

    @Override
    protected void parserJson(String json) {
        Response response = gson.fromJson(json, Response.class);
        if (response != null && response.Body != null && response.Body.DeviceParam != null) {
            Response.Param param = response.Body.DeviceParam;
            manualState = param.sound_light_manual;
        }
    }

    public int getManualState() {
        return manualState;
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
            public int sound_light_manual;
        }
    }
}
