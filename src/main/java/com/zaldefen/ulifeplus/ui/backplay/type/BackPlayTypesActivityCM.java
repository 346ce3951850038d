package com.zaldefen.ulifeplus.ui.backplay.type;

/**
 * Variant that BackPlayTypesActivity.start opens (one SD-card date picked).
 */
public class BackPlayTypesActivityCM extends BackPlayTypesActivity {
}
