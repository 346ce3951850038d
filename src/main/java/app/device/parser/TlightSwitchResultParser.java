/*
 * Decodes the reply with GetTlightSwitchResult.Response, the base class's nested type, and stores
 * tlight_switch in tLightSwitch.
 */
package app.device.parser;

import com.obravia.platform.device.result.GetTlightSwitchResult;

public class TlightSwitchResultParser extends GetTlightSwitchResult {
    public TlightSwitchResultParser(int sessionId, int cmdId, String message) {
        super(0, sessionId, cmdId, message);
    }

    @Override
    protected void parserJson(String json) {
        GetTlightSwitchResult.Response response = gson.fromJson(json, GetTlightSwitchResult.Response.class);
        // An incomplete reply, or null or empty JSON, assigns nothing.
        if (response != null && response.Body != null && response.Body.DeviceParam != null) {
            GetTlightSwitchResult.Response.Param param = response.Body.DeviceParam;
            this.tLightSwitch = param.tlight_switch;
        }
    }
}
