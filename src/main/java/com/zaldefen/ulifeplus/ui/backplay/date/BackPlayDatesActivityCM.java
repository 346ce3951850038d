package com.zaldefen.ulifeplus.ui.backplay.date;

/**
 * Variant that BackPlayDatesActivity.start opens (the live screen's SD-card playback button).
 */
public class BackPlayDatesActivityCM extends BackPlayDatesActivity {
}
