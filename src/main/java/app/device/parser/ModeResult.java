package app.device.parser;

import com.obravia.platform.device.result.DevResult;

/**
 * Result of reading the video mode of the device.
 */
public class ModeResult extends DevResult {
    public ModeResult(int errorCode, int responseCode, String content) {
        super(0, DevCmd.getVideoMode, errorCode, responseCode, content);
    }
}
