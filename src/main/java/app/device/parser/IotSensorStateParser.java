/*
 * Reads IoT sensor state from a JSON reply that comes in one of two shapes, chosen by whether
 * iot_sensor_id is empty. Without an id, it sets the sensor state and the scene-mode state. With
 * an id, it sets the strobe-siren state and cuts the id string into fixed 12-character records,
 * one IotSensorInfo each.
 */
package app.device.parser;

import android.text.TextUtils;

import app.device.task.model.IotSensorInfo;
import com.obravia.platform.device.result.GetIotSensorStateResult;

import java.util.ArrayList;

public class IotSensorStateParser extends GetIotSensorStateResult {

	public IotSensorStateParser(int channelNo, int streamID,
			String deviceID) {
		super(0, channelNo, streamID, deviceID);
	}

	@Override
	protected void parserJson(String json) {
		GetIotSensorStateResponse response = gson.fromJson(json,
				GetIotSensorStateResult.GetIotSensorStateResponse.class);
		// When the reply, body or parameter block is missing, no field is set.
		if (response == null || response.Body == null
				|| response.Body.DeviceParam == null) {
			return;
		}

		GetIotSensorStateResult.GetIotSensorStateResponse.Param param = response.Body.DeviceParam;
		// A null or empty id selects the plain state path.
		if (TextUtils.isEmpty(param.iot_sensor_id)) {
			sensorState = param.iot_sensor_state;
			sceneModeState = param.iot_scene_mode_state;
		} else {
			this.strobeSirenState = param.iot_strobe_siren_state;
			this.iotSensorInfos = new ArrayList<IotSensorInfo>();
			// each sensor occupies 12 characters: 6 for the id, then three 2-digit numbers
			while (param.iot_sensor_id.length() >= 12) {
				IotSensorInfo info = new IotSensorInfo();
				String sensorChunk = param.iot_sensor_id.substring(0, 12);
				info.serial = sensorChunk.substring(0, 6);
				info.major = Integer.parseInt(sensorChunk.substring(6, 8));
				info.minor = Integer.parseInt(sensorChunk.substring(8, 10));
				info.revision = Integer.parseInt(sensorChunk.substring(10, 12));
				this.iotSensorInfos.add(info);
				// The loop consumes param.iot_sensor_id itself, so after parsing, the response
				// object holds only the leftover tail.
				param.iot_sensor_id = param.iot_sensor_id.substring(12);
			}
		}
	}
}
