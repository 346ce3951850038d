package com.obravia.platform.device.result;

/**
 * Result of reading the sound-and-light alarm setting.
 */
public class GetSoundLightAlarmResult extends DevResult {
    public GetSoundLightAlarmResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getSoundLightAlarm, errorCode, responseCode, content);
    }
}
