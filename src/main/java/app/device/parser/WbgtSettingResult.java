package app.device.parser;

import com.obravia.platform.device.result.DevResult;

/**
 * Result of reading the WBGT (heat index) settings.
 */
public class WbgtSettingResult extends DevResult {
    public WbgtSettingResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getDevWbgt, errorCode, responseCode, content);
    }
}
