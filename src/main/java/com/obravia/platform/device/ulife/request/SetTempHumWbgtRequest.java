/*
 * Builds the request that writes temperature, humidity and WBGT alarm settings by copying each
 * supplied info object into the matching nested type from GetTempHumWbgtResponse. The sections are
 * independent: a null argument leaves that field of Param null, so only the sections that were
 * given are filled.
 */
package com.obravia.platform.device.ulife.request;

import app.device.core.task.model.HumidityInfo;
import app.device.core.task.model.TempInfo;
import app.device.core.task.model.WbgtInfo;

import com.obravia.platform.device.ulife.response.GetTempHumWbgtResponse;

public class SetTempHumWbgtRequest extends UlifeDevRequest {

    public SetTempHumWbgtRequest(String sn, TempInfo tempInfo, HumidityInfo humidityInfo, WbgtInfo wbgtInfo) {
        super(sn, 2060);
        Param deviceParam = (Param) ((RequestBody) Body).DeviceParam;

        if (tempInfo != null) {
            deviceParam.temp_info = new GetTempHumWbgtResponse.Temp();

            deviceParam.temp_info.alarm_enale = tempInfo.alarmEnable;
            deviceParam.temp_info.temperature_type = tempInfo.temperatureType;
            deviceParam.temp_info.curr_temperature_value = tempInfo.currValue;
            deviceParam.temp_info.max_alarm_value = tempInfo.maxAlarmValue;
            deviceParam.temp_info.min_alarm_value = tempInfo.minAlarmValue;
        }

        if (humidityInfo != null) {
            deviceParam.hum_info = new GetTempHumWbgtResponse.Hum();

            deviceParam.hum_info.alarm_enale = humidityInfo.alarmEnable;
            deviceParam.hum_info.humidity_type = humidityInfo.humidityType;
            deviceParam.hum_info.curr_humidity_value = humidityInfo.currValue;
            deviceParam.hum_info.max_alarm_value = humidityInfo.maxAlarmValue;
            deviceParam.hum_info.min_alarm_value = humidityInfo.minAlarmValue;
        }

        // Unlike temperature and humidity, WBGT gets no type field; only the enable flag, the
        // current value and the two alarm limits are copied.
        if (wbgtInfo != null) {
            deviceParam.wbgt_info = new GetTempHumWbgtResponse.Wbgt();

            deviceParam.wbgt_info.alarm_enale = wbgtInfo.alarmEnable;
            deviceParam.wbgt_info.curr_wbgt_value = wbgtInfo.currValue;
            deviceParam.wbgt_info.max_alarm_value = wbgtInfo.maxAlarmValue;
            deviceParam.wbgt_info.min_alarm_value = wbgtInfo.minAlarmValue;
        }
    }

    /**
     * Called from the UlifeDevRequest constructor; the Param returned here is the object that the
     * constructor above casts and fills.
     */
    @Override
    public RequestDeviceParam getRequestDeviceParam() {
        return new Param();
    }

    /**
     * Holds the three sections next to the inherited CMDType, channel and subId, which the base
     * constructor sets.
     */
    class Param extends RequestDeviceParam {
        public GetTempHumWbgtResponse.Temp temp_info;
        public GetTempHumWbgtResponse.Hum hum_info;
        public GetTempHumWbgtResponse.Wbgt wbgt_info;
    }
}
