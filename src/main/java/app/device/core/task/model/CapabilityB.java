/*
 * Adds an ethernet flag, as a boolean, to the flags shared through CapabilityFlags, and prints
 * every field in one line for logs.
 */
package app.device.core.task.model;

/**
 * Capability set of layout 102.
 */
public class CapabilityB extends CapabilityFlags {
    /**
     * A boolean here, while CapabilityC keeps the same flag as an int.
     */
    public boolean ethernet;

    @Override
    public String toString() {
        return "CapabilityB{deviceType=" + deviceType + ", encryptedIc=" + encryptedIc + ", pir=" + pir
                + ", ptz=" + ptz + ", mic=" + mic + ", speaker=" + speaker + ", sd=" + sd
                + ", temperature=" + temperature + ", timezone=" + timezone + ", nightVision=" + nightVision
                + ", ethernet=" + ethernet + ", smartConnect=" + smartConnect
                + ", motionDetection=" + motionDetection + ", recordDuration=" + recordDuration + "}";
    }
}
