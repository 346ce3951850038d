package app.device.core.task.model;

/**
 * SD card state of a device; sizes in bytes.
 */
public class SdCardInfo {
    public int result;
    public long totalSpace;
    public long usedSpace;
    public long freeSpace;

    @Override
    public String toString() {
        return "SdCardInfo{result=" + result + ", totalSpace=" + totalSpace + ", usedSpace=" + usedSpace
                + ", freeSpace=" + freeSpace + "}";
    }
}
