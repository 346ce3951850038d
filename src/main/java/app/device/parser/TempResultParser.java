/*
 * Parses a temperature reply into a TempInfo and fills Celsius and Fahrenheit threshold pairs from
 * whichever unit temperature_type names, converting the other with the inherited celToFah or
 * fahToCel.
 */
package app.device.parser;

import app.device.core.task.model.TempInfo;
import com.obravia.platform.device.result.GetTempResult;
import com.obravia.platform.device.ulife.response.GetTempResponse;

public class TempResultParser extends GetTempResult {

    public TempResultParser(int sessionId, int cmdId, String message) {
        super(0, sessionId, cmdId, message);
    }

    @Override
    protected void parserJson(String json) {
        GetTempResponse response = gson.fromJson(json, GetTempResponse.class);
        if (response != null && response.Body != null && response.Body.DeviceParam != null) {
            GetTempResponse.Param param = response.Body.DeviceParam;
            this.info = new TempInfo();
            this.info.alarmEnable = param.alarm_enale;
            this.info.temperatureType = param.temperature_type;
            // Only the alarm thresholds are converted; currValue stays in the reported unit.
            this.info.currValue = param.curr_temperature_value;
            this.info.minAlarmValue = param.min_alarm_value;
            this.info.maxAlarmValue = param.max_alarm_value;
            // With type 0 and a max of 40, maxCelsius is 40 and maxFahrenheit is celToFah(40)
            // truncated to an int.
            if (this.info.temperatureType == 0) {
                this.info.maxCelsius = (int)this.info.maxAlarmValue;
                this.info.minCelsius = (int)this.info.minAlarmValue;
                this.info.maxFahrenheit = (int)celToFah(this.info.maxAlarmValue);
                this.info.minFahrenheit = (int)celToFah(this.info.minAlarmValue);
            } else if (this.info.temperatureType == 1) {
                this.info.maxCelsius = (int)fahToCel(this.info.maxAlarmValue);
                this.info.minCelsius = (int)fahToCel(this.info.minAlarmValue);
                this.info.maxFahrenheit = (int)this.info.maxAlarmValue;
                this.info.minFahrenheit = (int)this.info.minAlarmValue;
            }
        }
    }
}
