/*
 * Reads tlight_status into tLightStatus, decoding into the base class's own nested Response type
 * instead of a separate response class.
 */
package app.device.parser;

import com.obravia.platform.device.result.GetTlightStatusResult;

public class TlightStatusResultParser extends GetTlightStatusResult {
    public TlightStatusResultParser(int sessionId, int cmdId, String message) {
        super(0, sessionId, cmdId, message);
    }

    @Override
    protected void parserJson(String json) {
        GetTlightStatusResult.Response response = gson.fromJson(json, GetTlightStatusResult.Response.class);
        // A missing Body or DeviceParam leaves tLightStatus unchanged.
        if (response != null && response.Body != null && response.Body.DeviceParam != null) {
            GetTlightStatusResult.Response.Param param = response.Body.DeviceParam;
            this.tLightStatus = param.tlight_status;
        }
    }
}
