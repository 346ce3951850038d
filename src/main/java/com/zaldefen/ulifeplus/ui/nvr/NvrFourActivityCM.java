package com.zaldefen.ulifeplus.ui.nvr;

/**
 * Variant that the device list and push notifications open for an NVR (NvrFourActivity.start).
 */
public class NvrFourActivityCM extends NvrFourActivity {
}
