package com.zaldefen.ulifeplus.ui.feedback;

/**
 * Subclass the main screen's drawer opens.
 */
public class FeedbackActivityCM extends FeedbackActivity {
}
