/*
 * Subclass of SaveVideoActivity that adds no members and changes no behavior.
 */
package com.zaldefen.ulifeplus.ui.cloud.play.savevideo;

public class SaveVideoActivityCM extends SaveVideoActivity {
}
