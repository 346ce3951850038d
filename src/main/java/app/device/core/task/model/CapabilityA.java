/*
 * Holds five feature flags of layout 101 and prints them for logs; unlike the later layouts it
 * does not extend CapabilityFlags.
 */
package app.device.core.task.model;

/**
 * Capability set of layout 101 (the oldest devices).
 */
public class CapabilityA {
    public boolean pir;
    public boolean ptz;
    public boolean mic;
    public boolean speaker;
    public boolean temperature;

    @Override
    public String toString() {
        return "CapabilityA{pir=" + pir + ", ptz=" + ptz + ", mic=" + mic + ", speaker=" + speaker
                + ", temperature=" + temperature + "}";
    }
}
