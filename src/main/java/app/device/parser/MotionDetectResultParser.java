/*
 * Parses a motion-detection settings reply into MotionDetectInfo: switch, sensitivity, mode and
 * sub-mode always, plus a 16-entry enable array for one mode pairing.
 */
package app.device.parser;

import app.device.common.ModeConstants;
import app.device.task.MotionDetectInfo;
import app.util.BitUtil;
import com.obravia.platform.device.result.GetMotionDetectResult;
import com.obravia.platform.device.ulife.response.GetMotionDetectResponse;

public class MotionDetectResultParser extends GetMotionDetectResult {

    public MotionDetectResultParser(int sessionId, int cmdId, String message) {
        super(sessionId, cmdId, message);
    }

    @Override
    protected void parserJson(String json) {
        GetMotionDetectResponse response = gson.fromJson(json, GetMotionDetectResponse.class);
        if (response != null && response.Body != null && response.Body.DeviceParam != null) {
            GetMotionDetectResponse.Param param = response.Body.DeviceParam;
            this.info = new MotionDetectInfo();
            this.info.cSwitch = param.c_switch;
            this.info.sensitivity = param.c_sensitivity;

            // Mode and sub-mode are stored first because the enable check below reads them back
            // from info.
            this.info.mode = param.un_mode;
            this.info.submode = param.un_submode;
            // only this mode / sub-mode pair carries the enable bit mask
            if (this.info.mode == ModeConstants.MODE_DETECT && this.info.submode == 3) {
                // For any other pair, enable is never assigned; for example, mode MODE_DETECT with
                // submode 2 leaves it at MotionDetectInfo's own default.
                this.info.enable = BitUtil.intToBooleans(param.un_enable, 16);
            }
        }
    }

}
