package app.device.core.task.model;

/**
 * The flags the capability layouts 102 (CapabilityB) and 103 (CapabilityC) both report.
 */
public abstract class CapabilityFlags {
    public int deviceType;
    public boolean encryptedIc;
    public boolean pir;
    public boolean ptz;
    public boolean mic;
    public boolean speaker;
    public boolean sd;
    public boolean temperature;
    public boolean timezone;
    public boolean nightVision;
    public int smartConnect;
    public boolean motionDetection;
    public boolean recordDuration;
}
