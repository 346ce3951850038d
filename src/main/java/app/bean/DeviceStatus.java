/*
 * Plain holder of a parent device's status, its pin states and its sub-devices;
 * NotifyDeviceStatusResult fills it and leaves either list null when the push carries none.
 */
package app.bean;

import java.util.List;

/**
 * @Description: 设备状态
 */
public class DeviceStatus {

    /**
     * 父设备状态
     */
    public int status;
    public String deviceId;
    public List<PinStatus> pinStatusList;
    /**
     * 子设备列表
     */
    public List<SubDevice> subDevices;

    public static class SubDevice {
        /**
         * 子设备号
         */
        public String subId;
        /**
         * 通道号
         */
        public int chanNum;
        /**
         * 在线状态
         */
        public int online;
    }
}
