/*
 * Subclass of ShareActivity that adds no fields or methods of its own.
 */
package com.zaldefen.ulifeplus.ui.setting.share;

public class ShareActivityCM extends ShareActivity {
}
