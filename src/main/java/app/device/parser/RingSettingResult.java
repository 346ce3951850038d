/*
 * Reads the ring number and play state from a device reply into the inherited ringSrcNo and
 * playing fields, through Gson and the nested Response classes; a reply without Body or
 * DeviceParam leaves them unchanged.
 */
package app.device.parser;

import com.obravia.platform.api.response.BaseResponse;
import com.obravia.platform.device.result.GetDevRingResult;
import com.obravia.platform.device.ulife.response.DevResponse;

/**
 * Reads the ring setting from Body.DeviceParam: ring_src_no and play_state (1 = playing).
 */
public class RingSettingResult extends GetDevRingResult {
    public RingSettingResult(int errorCode, int responseCode, String content) {
        // The request id is fixed at 0.
        super(0, errorCode, responseCode, content);
    }

    @Override
    protected void parserJson(String json) {
        Response response = gson.fromJson(json, Response.class);
        if (response != null && response.Body != null && response.Body.DeviceParam != null) {
            Response.Param param = response.Body.DeviceParam;
            ringSrcNo = param.ring_src_no;
            // Only 1 means playing; 0, 2 or a missing key all give false.
            playing = param.play_state == 1;
        }
    }

    /**
     * The reply; field names are the JSON keys of Body.DeviceParam.
     */
    public static class Response extends BaseResponse {
        public DevBody Body;

        public static class DevBody extends BaseResponse.DevResponseBody {
            public Param DeviceParam;
        }

        public static class Param extends DevResponse.ResponseDeviceParam {
            /**
             * A missing key leaves 0 in the parsed object.
             */
            public int ring_src_no;
            public int play_state;
        }
    }
}
