/*
 * Reads an update-set reply and copies DeviceParam.result into resultCode, unlike the set holders,
 * which use cmdId.
 */
package app.device.parser;

import com.obravia.platform.device.result.SetUpdateResult;
import com.obravia.platform.device.ulife.response.SetUpdateResponse;

public class SetUpdateResultParser extends SetUpdateResult {
    public SetUpdateResultParser(int sessionId, int cmdId, String message) {
        super(0, sessionId, cmdId, message);
    }

    @Override
    protected void parserJson(String json) {
        SetUpdateResponse response = gson.fromJson(json, SetUpdateResponse.class);
        // If the reply lacks Body or DeviceParam, resultCode keeps its base value.
        if (response != null && response.Body != null && response.Body.DeviceParam != null) {
            SetUpdateResponse.Param param = response.Body.DeviceParam;
            this.resultCode = param.result;
        }
    }
}
