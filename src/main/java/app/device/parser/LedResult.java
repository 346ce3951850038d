package app.device.parser;

import com.obravia.platform.api.response.BaseResponse;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.ulife.response.DevResponse;

/**
 * Indicator LED switch (1 = on).
 */
public class LedResult extends DevResult {
    protected int ledSwitch;

    public LedResult(int errorCode, int responseCode, String content) {
        super(0, DevCmd.getDevLedSwitch, errorCode, responseCode, content);
    }

    @Override
    protected void parserJson(String json) {
        Response response = gson.fromJson(json, Response.class);
        if (response != null && response.Body != null && response.Body.DeviceParam != null) {
            Response.Param param = response.Body.DeviceParam;
            ledSwitch = param.led_switch;
        }
    }

    public int getLedSwitch() {
        return ledSwitch;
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
            public int led_switch;
        }
    }
}
