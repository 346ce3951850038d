/*
 * Reads a cancel-update JSON reply and stores its DeviceParam.result in resultCode; the base
 * constructor gets 0 as its first argument.
 */
package app.device.parser;

import com.obravia.platform.device.result.CancelUpdateResult;
import com.obravia.platform.device.ulife.response.CancelUpdateResponse;

public class CancelUpdateResultParser extends CancelUpdateResult {
    public CancelUpdateResultParser(int sessionId, int cmdId, String message) {
        super(0, sessionId, cmdId, message);
    }

    @Override
    protected void parserJson(String json) {
        CancelUpdateResponse response = gson.fromJson(json, CancelUpdateResponse.class);
        // Gson yields null for null or empty input, so such a reply, or one lacking Body or
        // DeviceParam, keeps whatever resultCode the base set.
        if (response != null && response.Body != null && response.Body.DeviceParam != null) {
            CancelUpdateResponse.Param param = response.Body.DeviceParam;
            this.resultCode = param.result;
        }
    }
}
