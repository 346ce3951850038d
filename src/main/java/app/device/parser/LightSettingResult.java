/*
 * Hands the reply to DevResult unchanged, with request id 0 and the getLightState command.
 */
package app.device.parser;

import com.obravia.platform.device.result.DevResult;

/**
 * Result of reading the light switch.
 */
public class LightSettingResult extends DevResult {
    public LightSettingResult(int errorCode, int responseCode, String content) {
        super(0, DevCmd.getLightState, errorCode, responseCode, content);
    }
}
