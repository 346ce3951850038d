/*
 * Tags a device reply with the getVoiceOperatedSwitch command and declares the Gson shape of that
 * reply, in which DeviceParam adds a voice_operated_switch int to the CMDType key shared by every
 * reply.
 */
package com.obravia.platform.device.result;

import com.obravia.platform.api.response.BaseResponse;
import com.obravia.platform.device.ulife.response.DevResponse;

/**
 * Voice-control switch; a subclass parser fills voiceOperatedSwitch.
 */
public class GetVoiceOperatedSwitchResult extends DevResult {
    protected int voiceOperatedSwitch;

    public GetVoiceOperatedSwitchResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getVoiceOperatedSwitch, errorCode, responseCode, content);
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
            /**
             * An int, so a reply that lacks this key leaves Gson's default of 0 here, never null.
             */
            public int voice_operated_switch;
        }
    }
}
