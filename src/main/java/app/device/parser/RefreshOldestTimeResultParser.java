/*
 * Copies oldest_time from a JSON reply into oldestTime and stores the handleCode passed by the
 * caller, which the JSON never supplies.
 */
package app.device.parser;

import com.obravia.platform.device.result.GetRefreshOldestTimeResult;
import com.obravia.platform.device.ulife.response.GetRefreshOldestTimeResponse;

public class RefreshOldestTimeResultParser extends GetRefreshOldestTimeResult {
    public RefreshOldestTimeResultParser(int sessionId, int cmdId, String message, int handleCode) {
        super(0, sessionId, cmdId, message);
        // Assigned after super, so the caller's value is the one kept.
        this.handleCode = handleCode;
    }

    @Override
    protected void parserJson(String json) {
        GetRefreshOldestTimeResponse response = gson.fromJson(json, GetRefreshOldestTimeResponse.class);
        // Without Body or DeviceParam, oldestTime is not assigned.
        if (response != null && response.Body != null && response.Body.DeviceParam != null) {
            GetRefreshOldestTimeResponse.Param param = response.Body.DeviceParam;
            this.oldestTime = param.oldest_time;
        }
    }
}
