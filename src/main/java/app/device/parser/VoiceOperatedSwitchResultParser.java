/*
 * Parses a voice-operated switch reply with the base class's nested Response type and keeps
 * voice_operated_switch in voiceOperatedSwitch.
 */
package app.device.parser;

import com.obravia.platform.device.result.GetVoiceOperatedSwitchResult;

public class VoiceOperatedSwitchResultParser extends GetVoiceOperatedSwitchResult {
    public VoiceOperatedSwitchResultParser(int sessionId, int cmdId, String
            message) {
        super(0, sessionId, cmdId, message);
    }


    @Override
    protected void parserJson(String json) {
        GetVoiceOperatedSwitchResult.Response response = gson.fromJson(json, GetVoiceOperatedSwitchResult.Response.class);
        // If Gson returns null, or Body or DeviceParam is missing, voiceOperatedSwitch is left as
        // before; malformed JSON throws.
        if (response != null && response.Body != null && response.Body.DeviceParam != null) {
            GetVoiceOperatedSwitchResult.Response.Param param = response.Body.DeviceParam;
            this.voiceOperatedSwitch = param.voice_operated_switch;
        }
    }
}
