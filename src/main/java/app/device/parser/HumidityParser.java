/*
 * Fills a HumidityInfo from the device's humidity JSON reply and stores it in the inherited
 * humInfo field. The alarm switch, humidity type, current value and both alarm limits are copied
 * field by field.
 */
package app.device.parser;

import app.device.core.task.model.HumidityInfo;
import com.obravia.platform.device.result.GetHumidityResult;
import com.obravia.platform.device.ulife.response.GetHumidityResponse;

public class HumidityParser extends GetHumidityResult {
	public HumidityParser(int type, int channelNo, int streamID, String deviceID) {
		super(type, channelNo, streamID, deviceID);
	}

	@Override
	protected void parserJson(String json) {
		GetHumidityResponse response = gson.fromJson(json,
				GetHumidityResponse.class);
		// A null reply, body or parameter block returns here, so humInfo keeps its previous value.
		if (response == null || response.Body == null
				|| response.Body.DeviceParam == null) {
			return;
		}
		// humInfo is replaced only after every check has passed.
		humInfo = new HumidityInfo();
		humInfo.alarmEnable = response.Body.DeviceParam.alarm_enale;
		humInfo.humidityType = response.Body.DeviceParam.humidity_type;
		humInfo.currValue = response.Body.DeviceParam.curr_humidity_value;
		humInfo.maxAlarmValue = response.Body.DeviceParam.max_alarm_value;
		humInfo.minAlarmValue = response.Body.DeviceParam.min_alarm_value;
	}
}
