package app.device.task.model;

/**
 * One Iot sensor paired with a device: its 6-character serial and its version numbers.
 */
public class IotSensorInfo {
    public String serial;
    public int major;
    public int minor;
    public int revision;

    @Override
    public String toString() {
        return "IotSensorInfo{serial=" + serial + ", version=" + major + "." + minor + "." + revision + "}";
    }
}
