package app.device.task;

import java.util.Arrays;

/**
 * Motion-detect settings of a device: switch (1 = on), sensitivity, detection mode and sub-mode,
 * and one flag per detection area (16 areas).
 */
public class MotionDetectInfo {
    public int cSwitch;
    public int sensitivity;
    public int mode;
    public int submode;
    public boolean[] enable = new boolean[16];

    @Override
    public String toString() {
        return "MotionDetectInfo{cSwitch=" + cSwitch + ", sensitivity=" + sensitivity + ", mode=" + mode
                + ", submode=" + submode + ", enable=" + Arrays.toString(enable) + "}";
    }
}
