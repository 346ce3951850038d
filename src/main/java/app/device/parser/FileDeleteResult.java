package app.device.parser;

import com.obravia.platform.api.response.BaseResponse;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.ulife.response.DevResponse;

/**
 * Progress of deleting files from the SD card: deleteState 0 done, 1 still deleting.
 */
public class FileDeleteResult extends DevResult {
    protected int deleteState;

    public FileDeleteResult(int errorCode, int responseCode, String content) {
        super(0, DevCmd.getFileDeleteState, errorCode, responseCode, content);
    }

    @Override
    protected void parserJson(String json) {
        Response response = gson.fromJson(json, Response.class);
        if (response != null && response.Body != null && response.Body.DeviceParam != null) {
            Response.Param param = response.Body.DeviceParam;
            deleteState = param.delete_state;
        }
    }

    public int getDeleteState() {
        return deleteState;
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
            public int delete_state;
        }
    }
}
