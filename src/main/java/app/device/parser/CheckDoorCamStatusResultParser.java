/*
 * Parses a door-camera status JSON reply into camStatus; unlike most parsers here, its base
 * constructor takes only session id, command id and message.
 */
package app.device.parser;

import com.obravia.platform.device.result.CheckDoorCamStatusResult;
import com.obravia.platform.device.ulife.response.CheckDoorCamStatusResponse;

public class CheckDoorCamStatusResultParser extends CheckDoorCamStatusResult {
    public CheckDoorCamStatusResultParser(int sessionId, int cmdId, String message) {
        super(sessionId, cmdId, message);
    }

    @Override
    protected void parserJson(String json) {
        CheckDoorCamStatusResponse response = gson.fromJson(json, CheckDoorCamStatusResponse.class);
        // When the reply, Body or DeviceParam is missing, camStatus is left as it was; malformed
        // JSON makes Gson throw, which is not caught here.
        if (response != null && response.Body != null && response.Body.DeviceParam != null) {
            CheckDoorCamStatusResponse.Param param = response.Body.DeviceParam;
            this.camStatus = param.camera_status;
        }
    }
}
