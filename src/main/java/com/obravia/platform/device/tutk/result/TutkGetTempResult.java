/*
 * Turns a temperature reply into a TempInfo. It holds the alarm switch, the unit, the current
 * value and the alarm limits, with each limit given in both Celsius and Fahrenheit. The unit in
 * temperature_type decides which limits are copied as they are and which go through celToFah or
 * fahToCel.
 */
package com.obravia.platform.device.tutk.result;

import app.device.core.task.model.TempInfo;

import com.obravia.platform.device.result.GetTempResult;

/**
 * Get temperature information.
 */
public class TutkGetTempResult extends GetTempResult {
    public TutkGetTempResult(int requestId, int errorCode, int responseCode, String content) {
        super(requestId, errorCode, responseCode, content);
    }

    @Override
    protected void parserJson(String json) {
        super.parserJson(json);
        // For any non-zero response code, info is left as the parent set it.
        if (responseCode == 0) {
            Response response = gson.fromJson(json, Response.class);
            info = new TempInfo();
            info.alarmEnable = response.alarm_enale;
            info.temperatureType = response.temperature_type;
            info.currValue = response.curr_temperature_value;
            info.minAlarmValue = response.min_alarm_value;
            info.maxAlarmValue = response.max_alarm_value;
            // The casts to int drop the fraction toward zero. For example, a maximum of 25.9 gives
            // maxCelsius 25, and -3.7 gives -3.
            if (info.temperatureType == 0) { // In Celsius
                info.maxCelsius = (int) info.maxAlarmValue;
                info.minCelsius = (int) info.minAlarmValue;
                info.maxFahrenheit = (int) celToFah(info.maxAlarmValue);
                info.minFahrenheit = (int) celToFah(info.minAlarmValue);
            } else if (info.temperatureType == 1) { // In Fahrenheit
                info.maxCelsius = (int) fahToCel(info.maxAlarmValue);
                info.minCelsius = (int) fahToCel(info.minAlarmValue);
                info.maxFahrenheit = (int) (info.maxAlarmValue);
                info.minFahrenheit = (int) (info.minAlarmValue);
            }
        }
    }

    /**
     * This is the reply shape. The temperature values are doubles, and the alarm switch and unit
     * are integers.
     */
    class Response {
        public int alarm_enale;
        public int temperature_type;
        public double curr_temperature_value;
        public double min_alarm_value;
        public double max_alarm_value;
    }
}
