package com.zaldefen.ulifeplus.ui.message.settings;

/**
 * Variant the message list opens for the platform's own push channel.
 */
public class MessageSettingsActivityCM extends MessageSettingsActivity {
}
