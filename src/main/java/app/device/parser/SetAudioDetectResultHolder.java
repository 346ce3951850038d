/*
 * Audio detection set result that stores cmdId as resultCode after the base constructor runs.
 */
package app.device.parser;

import com.obravia.platform.device.result.SetAudioDetectResult;

public class SetAudioDetectResultHolder extends SetAudioDetectResult {
    public SetAudioDetectResultHolder(int sessionId, int cmdId, String message) {
        super(0, sessionId, cmdId, message);
        this.resultCode = cmdId;
    }
}
