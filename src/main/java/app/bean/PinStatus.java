/*
 * Plain holder of one pin port's number and status for a device.
 */
package app.bean;

public class PinStatus {
    /**
     * 设备id
     */
    public String deviceId;
    public int pinPort;
    public int pinPortStatus;
}
