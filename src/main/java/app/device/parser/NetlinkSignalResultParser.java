/*
 * Reads the network link signal level from a JSON reply into level; the error number is passed
 * through from the caller instead of being fixed at 0.
 */
package app.device.parser;

import com.obravia.platform.device.result.GetNetlinkSignalResult;
import com.obravia.platform.device.ulife.response.GetNetlinkSignalResponse;

public class NetlinkSignalResultParser extends GetNetlinkSignalResult {
    public NetlinkSignalResultParser(int errNo, int sessionId, int cmdId, String message) {
        super(errNo, sessionId, cmdId, message);
    }

    @Override
    protected void parserJson(String json) {
        GetNetlinkSignalResponse response = gson.fromJson(json, GetNetlinkSignalResponse.class);
        // A missing reply, Body or DeviceParam leaves level unchanged, and no range check is
        // applied.
        if (response != null && response.Body != null && response.Body.DeviceParam != null) {
            GetNetlinkSignalResponse.Param param = response.Body.DeviceParam;
            this.level = param.netlink_signal;
        }
    }
}
