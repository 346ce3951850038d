/*
 * Sensor list of one device. Each sensor has an id, a name, an integer type and an integer
 * EnableSensor switch.
 */
package com.obravia.platform.api.response;

import java.util.List;

/**
 * 设备传感器列表应答.
 */
public class GetDevSensorListResponse extends BaseResponse {

    public ResponseBody Body;

    public static class ResponseBody {
        public String DeviceId;
        public List<Sensor> SensorList;
    }

    public static class Sensor {
        public String SensorId;
        public String SensorName;
        public int EnableSensor;
        public int SensorType;
    }
}
