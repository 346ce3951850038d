package app.device.core.task.model;

/**
 * Capability set of layout 102.
 */
public class CapabilityB {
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
    public boolean ethernet;
    public int smartConnect;
    public boolean motionDetection;
    public boolean recordDuration;

    @Override
    public String toString() {
        return "CapabilityB{deviceType=" + deviceType + ", encryptedIc=" + encryptedIc + ", pir=" + pir
                + ", ptz=" + ptz + ", mic=" + mic + ", speaker=" + speaker + ", sd=" + sd
                + ", temperature=" + temperature + ", timezone=" + timezone + ", nightVision=" + nightVision
                + ", ethernet=" + ethernet + ", smartConnect=" + smartConnect
                + ", motionDetection=" + motionDetection + ", recordDuration=" + recordDuration + "}";
    }
}
