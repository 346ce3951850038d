/*
 * Turns an add-sensor JSON reply into the result's sensorId, reading only
 * Body.DeviceParam.iot_sensor_id and ignoring every other field.
 */
package app.device.parser;

import com.obravia.platform.device.result.AddNewIotSensorResult;

public class AddNewIotSensorResultParser extends AddNewIotSensorResult {
    public AddNewIotSensorResultParser(int sessionId, int cmdId, String message) {
        super(0, sessionId, cmdId, message);
    }

    @Override
    protected void parserJson(String json) {
        AddNewIotSensorResponse response = gson.fromJson(json, AddNewIotSensorResponse.class);
        // A null reply, Body or DeviceParam leaves sensorId untouched, and malformed JSON makes
        // Gson throw without being caught here.
        if (response != null && response.Body != null && response.Body.DeviceParam != null) {
            AddNewIotSensorResponse.Param param = response.Body.DeviceParam;
            this.sensorId = param.iot_sensor_id;
        }
    }
}
