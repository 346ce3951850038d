/*
 * Maps a manual-feed status reply onto a new ManualFeedInfo, copying bowl status, exit status,
 * remaining feed and feed status field for field.
 */
package app.device.parser;

import app.device.task.ManualFeedInfo;
import com.obravia.platform.device.result.GetManualFeedResult;
import com.obravia.platform.device.ulife.response.GetManualFeedResponse;

public class ManualFeedResultParser extends GetManualFeedResult {
    public ManualFeedResultParser(int sessionId, int cmdId, String message) {
        super(0, sessionId, cmdId, message);
    }

    @Override
    protected void parserJson(String json) {
        GetManualFeedResponse response = gson.fromJson(json, GetManualFeedResponse.class);
        // If Gson returns null (null or empty input) or Body or DeviceParam is absent, no
        // ManualFeedInfo is created and manualFeedInfo keeps its previous value.
        if (response != null && response.Body != null && response.Body.DeviceParam != null) {
            GetManualFeedResponse.Param param = response.Body.DeviceParam;
            // Each complete parse replaces the object rather than updating it, so earlier
            // references keep the old values.
            this.manualFeedInfo = new ManualFeedInfo();
            this.manualFeedInfo.feedBowlStatus = param.feed_bowl_status;
            this.manualFeedInfo.feedExitStatus = param.feed_exit_status;
            this.manualFeedInfo.feedRemain = param.feed_remain;
            this.manualFeedInfo.feedStatus = param.feed_status;
        }
    }
}
