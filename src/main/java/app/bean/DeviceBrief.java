/*
 * Plain holder of a device's id, name, type, status code and icon URL.
 */
package app.bean;

/**
 * @Description: 设备信息
 */
public class DeviceBrief {
    /**
     * 设备id
     */
    public String deviceId;
    public String deviceName;
    /**
     * 设备类型
     */
    public int deviceType;
    /**
     * 设备状态
     */
    public int status;
    public String iconUrl;

}
