/*
 * Parses a light-schedule JSON reply into a LightTimeInfo holding the on and off times and the
 * per-day switches.
 */
package app.device.parser;

import app.device.task.LightTimeInfo;
import app.util.BitUtil;
import com.obravia.platform.device.result.GetLightTimeInfoResult;
import com.obravia.platform.device.ulife.response.GetLightTimeInfoResponse;

public class LightTimeInfoResultParser extends GetLightTimeInfoResult {
    public LightTimeInfoResultParser(int sessionId, int cmdId, String message) {
        super(sessionId, cmdId, message);
    }

    @Override
    protected void parserJson(String json) {
        GetLightTimeInfoResponse response = gson.fromJson(json, GetLightTimeInfoResponse.class);
        if (response != null && response.Body != null && response.Body.DeviceParam != null) {
            GetLightTimeInfoResponse.Param param = response.Body.DeviceParam;
            // Built only when Body and DeviceParam exist, so after an incomplete reply timeInfo is
            // not assigned.
            this.timeInfo = new LightTimeInfo();
            // The un_on_* fields give the start time and the un_off_* fields the end time; values
            // are copied without range checks.
            this.timeInfo.startHour = param.un_on_hour;
            this.timeInfo.startMinute = param.un_on_min;
            this.timeInfo.endHour = param.un_off_hour;
            this.timeInfo.endMinute = param.un_off_min;
            // The integer day mask is expanded by BitUtil.intToBooleans, which is asked for 7
            // entries.
            this.timeInfo.dayStates = BitUtil.intToBooleans(param.un_wday_switch, 7);
        }
    }
}
