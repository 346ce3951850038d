package sdk.camera.client.device.info;

/**
 * Information a device reports about itself. appVersion has the form "a.b.c.d"; systemVersion is
 * the system build. frequency is the power-line frequency (50 or 60), sdState the SD card state
 * (0 = card present and usable), sizes in bytes.
 */
public class DevInfo {
    public String uid;
    public String appVersion;
    public String systemVersion;
    public String deviceType;
    public String wifiName;
    public int frequency;
    public int sdState;
    public long usedSpace;
    public long freeSpace;

    @Override
    public String toString() {
        return "DevInfo{uid=" + uid + ", appVersion=" + appVersion + ", systemVersion=" + systemVersion
                + ", deviceType=" + deviceType + ", wifiName=" + wifiName + ", frequency=" + frequency
                + ", sdState=" + sdState + ", usedSpace=" + usedSpace + ", freeSpace=" + freeSpace + "}";
    }
}
