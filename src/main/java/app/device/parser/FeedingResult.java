package app.device.parser;

import com.obravia.platform.api.response.BaseResponse;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.ulife.response.DevResponse;

/**
 * Feeding state of a feeder: 1 while food is being dispensed, weight the portions dispensed.
 */
public class FeedingResult extends DevResult {
    protected int feedingStatus;
    protected int weight;

    public FeedingResult(int errorCode, int responseCode, String content) {
        super(0, DevCmd.getFeeding, errorCode, responseCode, content);
    }

    @Override
    protected void parserJson(String json) {
        Response response = gson.fromJson(json, Response.class);
        if (response != null && response.Body != null && response.Body.DeviceParam != null) {
            Response.Param param = response.Body.DeviceParam;
            feedingStatus = param.feeding_status;
            weight = param.feed_weight;
        }
    }

    public int getFeedingStatus() {
        return feedingStatus;
    }

    public int getWeight() {
        return weight;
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
            public int feeding_status;
            public int feed_weight;
        }
    }
}
