/*
 * Extends the shared CapabilityFlags with ethernet, light and voice detection fields, and prints
 * all of them in one line for logs.
 */
package app.device.core.task.model;

/**
 * Capability set of layout 103: layout 102 plus light and voice detection; ethernet is the raw
 * flag here.
 */
public class CapabilityC extends CapabilityFlags {
    /**
     * An int, unlike CapabilityB's boolean, so code reading both layouts has to convert it itself.
     */
    public int ethernet;
    public boolean light;
    public boolean voiceDetection;

    @Override
    public String toString() {
        // Lists the inherited fields first, in the same order as CapabilityB, then the three of
        // this layout.
        return "CapabilityC{deviceType=" + deviceType + ", encryptedIc=" + encryptedIc + ", pir=" + pir
                + ", ptz=" + ptz + ", mic=" + mic + ", speaker=" + speaker + ", sd=" + sd
                + ", temperature=" + temperature + ", timezone=" + timezone + ", nightVision=" + nightVision
                + ", ethernet=" + ethernet + ", smartConnect=" + smartConnect
                + ", motionDetection=" + motionDetection + ", recordDuration=" + recordDuration
                + ", light=" + light + ", voiceDetection=" + voiceDetection + "}";
    }
}
