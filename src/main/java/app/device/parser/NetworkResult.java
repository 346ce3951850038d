package app.device.parser;

import com.obravia.platform.api.response.BaseResponse;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.ulife.response.DevResponse;

/**
 * Network the device uses: 0 Wi-Fi, 1 ethernet, 2 mobile.
 */
public class NetworkResult extends DevResult {
    protected int netType;

    public NetworkResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getNetwork, errorCode, responseCode, content);
    }

    @Override
    protected void parserJson(String json) {
        Response response = gson.fromJson(json, Response.class);
        if (response != null && response.Body != null && response.Body.DeviceParam != null) {
            Response.Param param = response.Body.DeviceParam;
            netType = param.net_type;
        }
    }

    public int getNetType() {
        return netType;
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
            public int net_type;
        }
    }
}
