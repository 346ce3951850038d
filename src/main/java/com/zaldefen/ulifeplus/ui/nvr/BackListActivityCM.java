package com.zaldefen.ulifeplus.ui.nvr;

/**
 * Variant that BackListActivity.launch opens (the NVR record search lists its results).
 */
public class BackListActivityCM extends BackListActivity {
}
