package com.zaldefen.ulifeplus.ui.nvr;

/**
 * Variant that BackPlayActivity.launch opens (the NVR record list plays one record).
 */
public class BackPlayActivityCM extends BackPlayActivity {
}
