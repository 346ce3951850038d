package app.device.parser;

import com.obravia.platform.api.response.BaseResponse;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.ulife.response.DevResponse;

/**
 * Power-line frequency the device is set to (50 or 60 Hz).
 */
public class NtscResult extends DevResult {
    protected int frequency;

    public NtscResult(int errorCode, int responseCode, String content) {
        super(0, DevCmd.getDevNtscPal, errorCode, responseCode, content);
    }

    @Override
    protected void parserJson(String json) {
        Response response = gson.fromJson(json, Response.class);
        if (response != null && response.Body != null && response.Body.DeviceParam != null) {
            Response.Param param = response.Body.DeviceParam;
            frequency = param.frequency;
        }
    }

    public int getFrequency() {
        return frequency;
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
            public int frequency;
        }
    }
}
