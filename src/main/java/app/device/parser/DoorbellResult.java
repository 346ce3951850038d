package app.device.parser;

import com.obravia.platform.api.response.BaseResponse;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.ulife.response.DevResponse;

/**
 * Doorbell reminders: ring reminder and LED reminder switches (1 = on).
 */
public class DoorbellResult extends DevResult {
    protected int ringRemind;
    protected int ledRemind;

    public DoorbellResult(int errorCode, int responseCode, String content) {
        super(0, DevCmd.getDoorbell, errorCode, responseCode, content);
    }

    @Override
    protected void parserJson(String json) {
        Response response = gson.fromJson(json, Response.class);
        if (response != null && response.Body != null && response.Body.DeviceParam != null) {
            Response.Param param = response.Body.DeviceParam;
            ringRemind = param.ring_remind;
            ledRemind = param.led_remind;
        }
    }

    public int getRingRemind() {
        return ringRemind;
    }

    public int getLedRemind() {
        return ledRemind;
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
            public int ring_remind;
            public int led_remind;
        }
    }
}
