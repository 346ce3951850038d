/*
 * Reads the alarm recording length from a device reply into the inherited duration field; Gson
 * fills the nested Response classes, and parserJson copies record_duration only when Body and
 * DeviceParam are both present.
 */
package app.device.parser;

import com.obravia.platform.api.response.BaseResponse;
import com.obravia.platform.device.result.GetDevRecordDurationResult;
import com.obravia.platform.device.ulife.response.DevResponse;

/**
 * Reads the alarm recording length (seconds) from Body.DeviceParam.record_duration.
 */
public class RecordSettingResult extends GetDevRecordDurationResult {
    public RecordSettingResult(int errorCode, int responseCode, String content) {
        // This result always carries request id 0 rather than a caller's sequence number.
        super(0, errorCode, responseCode, content);
    }

    @Override
    protected void parserJson(String json) {
        Response response = gson.fromJson(json, Response.class);
        if (response != null && response.Body != null && response.Body.DeviceParam != null) {
            Response.Param param = response.Body.DeviceParam;
            // An absent record_duration key arrives as 0 and still overwrites duration.
            duration = param.record_duration;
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
            public int record_duration;
        }
    }
}
