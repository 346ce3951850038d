package com.obravia.platform.device.result;

import com.obravia.platform.api.response.BaseResponse;
import com.obravia.platform.device.ulife.response.DevResponse;

/**
 * Sound-and-light alarm setting: switch (1 = on) and alarm duration in seconds.
 */
public class GetSoundLightAlarmResult extends DevResult {
    protected int alarmSwitch;
    protected int duration;

    public GetSoundLightAlarmResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getSoundLightAlarm, errorCode, responseCode, content);
    }

    @Override
    protected void parserJson(String json) {
        Response response = gson.fromJson(json, Response.class);
        if (response != null && response.Body != null && response.Body.DeviceParam != null) {
            Response.Param param = response.Body.DeviceParam;
            alarmSwitch = param.sound_light_switch;
            duration = param.sound_light_duration;
        }
    }

    public int getAlarmSwitch() {
        return alarmSwitch;
    }

    public int getDuration() {
        return duration;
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
            public int sound_light_switch;
            public int sound_light_duration;
        }
    }
}
