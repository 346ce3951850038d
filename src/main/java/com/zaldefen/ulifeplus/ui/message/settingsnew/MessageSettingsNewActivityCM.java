package com.zaldefen.ulifeplus.ui.message.settingsnew;

/**
 * Variant the message list opens for the push channels whose switches live on the platform.
 */
public class MessageSettingsNewActivityCM extends MessageSettingsNewActivity {
}
