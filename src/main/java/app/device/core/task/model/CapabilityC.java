package app.device.core.task.model;

/**
 * Capability set of layout 103: layout 102 plus light and voice detection; ethernet is the raw
 * flag here.
 */
public class CapabilityC {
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
    public int ethernet;
    public int smartConnect;
    public boolean motionDetection;
    public boolean recordDuration;
    public boolean light;
    public boolean voiceDetection;

    @Override
    public String toString() {
        return "CapabilityC{deviceType=" + deviceType + ", encryptedIc=" + encryptedIc + ", pir=" + pir
                + ", ptz=" + ptz + ", mic=" + mic + ", speaker=" + speaker + ", sd=" + sd
                + ", temperature=" + temperature + ", timezone=" + timezone + ", nightVision=" + nightVision
                + ", ethernet=" + ethernet + ", smartConnect=" + smartConnect
                + ", motionDetection=" + motionDetection + ", recordDuration=" + recordDuration
                + ", light=" + light + ", voiceDetection=" + voiceDetection + "}";
    }
}
