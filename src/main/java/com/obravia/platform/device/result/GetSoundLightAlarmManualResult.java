package com.obravia.platform.device.result;

/**
 * Result of reading the state of the manually triggered sound-and-light alarm.
 */
public class GetSoundLightAlarmManualResult extends DevResult {
    public GetSoundLightAlarmManualResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getSoundLightAlarmManual, errorCode, responseCode, content);
    }
}
