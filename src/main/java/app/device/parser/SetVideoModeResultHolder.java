/*
 * Video mode set result whose resultCode is cmdId, set after the base constructor receives 0.
 */
package app.device.parser;

import com.obravia.platform.device.result.SetVideoModeResult;

public class SetVideoModeResultHolder extends SetVideoModeResult {
    public SetVideoModeResultHolder(int sessionId, int cmdId, String message) {
        super(0, sessionId, cmdId, message);
        this.resultCode = cmdId;
    }
}
