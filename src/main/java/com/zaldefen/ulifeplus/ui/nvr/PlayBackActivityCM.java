package com.zaldefen.ulifeplus.ui.nvr;

/**
 * Variant that PlayBackActivity.start opens (the NVR four-channel screen searches its records).
 */
public class PlayBackActivityCM extends PlayBackActivity {
}
