package com.zaldefen.ulifeplus.ui.backplay.file;

/**
 * Variant that BackPlayFileListActivity.start opens (a day's SD-card files of one type).
 */
public class BackPlayFileListActivityCM extends BackPlayFileListActivity {
}
