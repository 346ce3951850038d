/*
 * Result for an SD-card format command: the constructor seeds resultCode with cmdId, and
 * parserJson reads the reply as a GetDevSdInfoResponse to fill sdInfo with card sizes.
 */
package app.device.parser;

import app.device.core.task.model.SdCardInfo;
import com.obravia.platform.device.result.FormatDevSdResult;
import com.obravia.platform.device.ulife.response.GetDevSdInfoResponse;

public class FormatDevSdResultParser extends FormatDevSdResult {
    public FormatDevSdResultParser(int sessionId, int cmdId, String message) {
        super(0, sessionId, cmdId, message);
        // Assigned after super, so it overrides any value the base constructor gave resultCode.
        this.resultCode = cmdId;
    }


    @Override
    protected void parserJson(String json) {
        GetDevSdInfoResponse response = gson.fromJson(json, GetDevSdInfoResponse.class);
        if (response != null && response.Body != null && response.Body.DeviceParam != null) {
            GetDevSdInfoResponse.Param param = response.Body.DeviceParam;
            // A fresh SdCardInfo is built on each complete parse; without DeviceParam, sdInfo
            // keeps its earlier value.
            this.sdInfo = new SdCardInfo();
            this.sdInfo.totalSpace = param.a_total_size;
            this.sdInfo.freeSpace = param.a_free_size;
            this.sdInfo.usedSpace = param.a_used_size;
        }
    }

}
