package app.device.parser;

import app.device.core.task.model.WbgtInfo;

import com.obravia.platform.api.response.BaseResponse;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.ulife.response.DevResponse;

/**
 * WBGT (heat index) reading and alarm settings.
 */
public class WbgtSettingResult extends DevResult {
    protected WbgtInfo wbgtInfo;

    public WbgtSettingResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, DevCmd.getDevWbgt, errorCode, responseCode, content);
    }

    @Override
    protected void parserJson(String json) {
        Response response = gson.fromJson(json, Response.class);
        if (response != null && response.Body != null && response.Body.DeviceParam != null) {
            Response.Param param = response.Body.DeviceParam;
            wbgtInfo = new WbgtInfo();
            wbgtInfo.alarmEnable = param.alarm_enale;
            wbgtInfo.currValue = param.curr_wbgt_value;
            wbgtInfo.maxAlarmValue = param.max_alarm_value;
            wbgtInfo.minAlarmValue = param.min_alarm_value;
        }
    }

    public WbgtInfo getWbgtInfo() {
        return wbgtInfo;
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
            public int alarm_enale;
            public double curr_wbgt_value;
            public double max_alarm_value;
            public double min_alarm_value;
        }
    }
}
