package app.device.parser;

import com.obravia.platform.api.response.BaseResponse;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.ulife.response.DevResponse;

/**
 * Strobe light switch (1 = on).
 */
public class StrobeResult extends DevResult {
    protected int strobeSwitch;

    public StrobeResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getStrobe, errorCode, responseCode, content);
    }

    @Override
    protected void parserJson(String json) {
        Response response = gson.fromJson(json, Response.class);
        if (response != null && response.Body != null && response.Body.DeviceParam != null) {
            Response.Param param = response.Body.DeviceParam;
            strobeSwitch = param.strobe_switch;
        }
    }

    public int getStrobeSwitch() {
        return strobeSwitch;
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
            public int strobe_switch;
        }
    }
}
