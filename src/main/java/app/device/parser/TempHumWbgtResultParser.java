/*
 * Parses a combined temperature, humidity and WBGT reply into three optional models. Each block is
 * built only if its own sub-object is present, so a reply may fill any subset of humInfo, tempInfo
 * and wbgtInfo. Temperature thresholds are also given in both Celsius and Fahrenheit, derived from
 * the unit the device reports.
 */
package app.device.parser;

import app.device.core.task.model.HumidityInfo;
import app.device.core.task.model.TempInfo;
import app.device.core.task.model.WbgtInfo;
import com.obravia.platform.device.result.GetTempHumWbgtResult;
import com.obravia.platform.device.ulife.response.GetTempHumWbgtResponse;

public class TempHumWbgtResultParser extends GetTempHumWbgtResult {

    public TempHumWbgtResultParser(int sessionId, int cmdId, String message) {
        super(0, sessionId, cmdId, message);
    }

    @Override
    protected void parserJson(String json) {
        GetTempHumWbgtResponse response = gson.fromJson(json, GetTempHumWbgtResponse.class);
        if (response != null && response.Body != null && response.Body.DeviceParam != null) {
            GetTempHumWbgtResponse.Param param = response.Body.DeviceParam;
            // Humidity values are copied straight over; no unit conversion applies to them.
            if (param.hum_info != null) {
                this.humInfo = new HumidityInfo();
                this.humInfo.alarmEnable = param.hum_info.alarm_enale;
                this.humInfo.humidityType = param.hum_info.humidity_type;
                this.humInfo.currValue = param.hum_info.curr_humidity_value;
                this.humInfo.maxAlarmValue = param.hum_info.max_alarm_value;
                this.humInfo.minAlarmValue = param.hum_info.min_alarm_value;
            }

            if (param.temp_info != null) {
                this.tempInfo = new TempInfo();
                this.tempInfo.alarmEnable = param.temp_info.alarm_enale;
                this.tempInfo.temperatureType = param.temp_info.temperature_type;
                this.tempInfo.currValue = param.temp_info.curr_temperature_value;
                this.tempInfo.maxAlarmValue = param.temp_info.max_alarm_value;
                this.tempInfo.minAlarmValue = param.temp_info.min_alarm_value;
                // Type 0 means the thresholds are in Celsius, so the Celsius fields copy them and
                // the Fahrenheit fields go through celToFah; type 1 is the reverse.
                if (this.tempInfo.temperatureType == 0) {
                    // When a threshold has a fraction, the (int) cast truncates toward zero: 30.9
                    // becomes 30 and -2.7 becomes -2.
                    this.tempInfo.maxCelsius = (int)this.tempInfo.maxAlarmValue;
                    this.tempInfo.minCelsius = (int)this.tempInfo.minAlarmValue;
                    this.tempInfo.maxFahrenheit = (int)celToFah(this.tempInfo.maxAlarmValue);
                    this.tempInfo.minFahrenheit = (int)celToFah(this.tempInfo.minAlarmValue);
                } else if (this.tempInfo.temperatureType == 1) {
                    this.tempInfo.maxCelsius = (int)fahToCel(this.tempInfo.maxAlarmValue);
                    this.tempInfo.minCelsius = (int)fahToCel(this.tempInfo.minAlarmValue);
                    this.tempInfo.maxFahrenheit = (int)this.tempInfo.maxAlarmValue;
                    this.tempInfo.minFahrenheit = (int)this.tempInfo.minAlarmValue;
                }
            }

            // WBGT has no unit field here, so only the current value and thresholds are copied.
            if (param.wbgt_info != null) {
                this.wbgtInfo = new WbgtInfo();
                this.wbgtInfo.alarmEnable = param.wbgt_info.alarm_enale;
                this.wbgtInfo.currValue = param.wbgt_info.curr_wbgt_value;
                this.wbgtInfo.maxAlarmValue = param.wbgt_info.max_alarm_value;
                this.wbgtInfo.minAlarmValue = param.wbgt_info.min_alarm_value;
            }
        }
    }
}
