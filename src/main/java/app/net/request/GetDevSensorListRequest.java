/*
 * Turns a device's sensor-list reply into the device id and a list of FileEntry beans. Each
 * sensor's id, name, enable flag and type go into the bean's path, md5, modifiedTime and size
 * fields, in reply order.
 */
package app.net.request;

import app.bean.FileEntry;
import com.obravia.platform.api.response.GetDevSensorListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取设备传感器列表请求
 */
public class GetDevSensorListRequest extends PlatResult {
    public String deviceId;
    public List<FileEntry> sensors;

    public GetDevSensorListRequest(int eventType, int result, String response) {
        super(PlatCmd.getDevSensorList, eventType, result, response);
    }

    @Override
    protected void parseJson(String response) {
        GetDevSensorListResponse sensorListResponse = gson.fromJson(response, GetDevSensorListResponse.class);
        if (sensorListResponse == null) return;
        if (sensorListResponse.Body == null) return;
        // Body is checked before ResultCode, and both must pass; otherwise deviceId and sensors
        // stay null.
        if (sensorListResponse.ResultCode != 0) return;
        deviceId = sensorListResponse.Body.DeviceId;
        sensors = new ArrayList<>();
        int i = 0;
        // A null SensorList ends the loop at once, leaving sensors empty but not null.
        while (sensorListResponse.Body.SensorList != null && i < sensorListResponse.Body.SensorList.size()) {
            FileEntry sensorState = new FileEntry();
            GetDevSensorListResponse.Sensor sensor = sensorListResponse.Body.SensorList.get(i);
            sensorState.path = sensor.SensorId;
            sensorState.md5 = sensor.SensorName;
            sensorState.modifiedTime = sensor.EnableSensor;
            sensorState.size = sensor.SensorType;
            sensors.add(sensorState);
            i++;
        }
    }
}
