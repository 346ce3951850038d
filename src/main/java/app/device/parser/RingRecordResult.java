package app.device.parser;

import com.obravia.platform.api.response.BaseResponse;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.ulife.response.DevResponse;

/**
 * Whether a recorded ring is stored on the device (1 = yes).
 */
public class RingRecordResult extends DevResult {
    protected int ringRecord;

    public RingRecordResult(int errorCode, int responseCode, String content) {
        super(0, DevCmd.getDevRingRecord, errorCode, responseCode, content);
    }

    @Override
    protected void parserJson(String json) {
        Response response = gson.fromJson(json, Response.class);
        if (response != null && response.Body != null && response.Body.DeviceParam != null) {
            Response.Param param = response.Body.DeviceParam;
            ringRecord = param.ring_record;
        }
    }

    public int getRingRecord() {
        return ringRecord;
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
            public int ring_record;
        }
    }
}
