package com.zaldefen.ulifeplus.ui.nvr;

/**
 * Variant that NvrDevActivity.start opens (from the NVR settings screen).
 */
public class NvrDevActivityCM extends NvrDevActivity {
}
