/*
 * Turns a device's night-vision reply into the inherited dayNight and auto fields: Gson maps the
 * JSON onto the nested Response classes, and parserJson copies the two values out. A reply missing
 * Body or DeviceParam leaves both fields as they were.
 */
package app.device.parser;

import com.obravia.platform.api.response.BaseResponse;
import com.obravia.platform.device.result.GetDevNightSwitchResult;
import com.obravia.platform.device.ulife.response.DevResponse;

/**
 * Reads the night vision switches from Body.DeviceParam: day_night and auto (1 = on).
 */
public class NightResult extends GetDevNightSwitchResult {
    public NightResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, errorCode, responseCode, content);
    }

    @Override
    protected void parserJson(String json) {
        Response response = gson.fromJson(json, Response.class);
        // Each level is checked because Gson leaves an absent object null.
        if (response != null && response.Body != null && response.Body.DeviceParam != null) {
            Response.Param param = response.Body.DeviceParam;
            dayNight = param.day_night;
            auto = param.auto;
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
             * A key missing from the JSON leaves its int at 0, which is then copied like a real
             * value.
             */
            public int day_night;
            public int auto;
        }
    }
}
