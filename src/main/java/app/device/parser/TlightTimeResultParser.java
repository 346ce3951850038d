/*
 * Copies tlight_time from a reply, decoded through the base class's nested Response type, into
 * tLightTime.
 */
package app.device.parser;

import com.obravia.platform.device.result.GetTlightTimeResult;

public class TlightTimeResultParser extends GetTlightTimeResult {
    public TlightTimeResultParser(int sessionId, int cmdId, String message) {
        super(0, sessionId, cmdId, message);
    }

    @Override
    protected void parserJson(String json) {
        GetTlightTimeResult.Response response = gson.fromJson(json, GetTlightTimeResult.Response.class);
        // Nothing is assigned when the reply, Body or DeviceParam is null.
        if (response != null && response.Body != null && response.Body.DeviceParam != null) {
            GetTlightTimeResult.Response.Param param = response.Body.DeviceParam;
            this.tLightTime = param.tlight_time;
        }
    }
}
