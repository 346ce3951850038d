package com.zaldefen.ulifeplus.ui.nvr;

/**
 * Variant that NvrSettingActivity.start opens (from the NVR four-channel screen).
 */
public class NvrSettingActivityCM extends NvrSettingActivity {
}
