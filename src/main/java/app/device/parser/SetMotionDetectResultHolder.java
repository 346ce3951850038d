/*
 * Holds the motion detection set result; the constructor copies cmdId into resultCode and parses
 * nothing.
 */
package app.device.parser;

import com.obravia.platform.device.result.SetMotionDetectResult;

public class SetMotionDetectResultHolder extends SetMotionDetectResult {
    public SetMotionDetectResultHolder(int sessionId, int cmdId, String message) {
        super(0, sessionId, cmdId, message);
        this.resultCode = cmdId;
    }
}
