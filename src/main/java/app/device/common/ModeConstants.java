package app.device.common;

/**
 * Detection modes a device reports with its motion-detect settings.
 */
public class ModeConstants {
    /**
     * Motion detection; with sub-mode 3 the device detects only in the enabled areas.
     */
    public static final int MODE_DETECT = 1;
}
