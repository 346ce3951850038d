/*
 * Maps a device time settings reply onto a new TimeInfo: the NTP open flag, the EuroTime value,
 * the NTP reference time, the time zone, and the NTP server and port.
 */
package app.device.parser;

import app.device.core.task.model.TimeInfo;
import com.obravia.platform.device.result.GetTimeInfoResult;
import com.obravia.platform.device.ulife.response.GetTimeInfoResponse;

public class TimeInfoResultParser extends GetTimeInfoResult {
    public TimeInfoResultParser(int sessionId, int cmdId, String message) {
        super(0, sessionId, cmdId, message);
    }

    @Override
    protected void parserJson(String json) {
        GetTimeInfoResponse response = gson.fromJson(json, GetTimeInfoResponse.class);
        if (response != null && response.Body != null && response.Body.DeviceParam != null) {
            GetTimeInfoResponse.Param param = response.Body.DeviceParam;
            // Created only after Body and DeviceParam are confirmed non-null; otherwise timeInfo
            // keeps its previous value.
            this.timeInfo = new TimeInfo();
            this.timeInfo.ntpOpen = param.un_NtpOpen;
            this.timeInfo.euroTime = param.un_EuroTime;
            this.timeInfo.ntpRefTime = param.un_NtpRefTime;
            this.timeInfo.timeZone = param.un_TimeZone;
            // The server string is copied as-is, with no trimming or validation, and is null if
            // the reply omits it.
            this.timeInfo.ntpServer = param.a_NtpServer;
            this.timeInfo.ntpPort = param.un_ntp_port;
        }
    }
}
