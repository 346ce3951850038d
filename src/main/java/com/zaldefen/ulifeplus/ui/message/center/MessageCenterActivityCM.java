package com.zaldefen.ulifeplus.ui.message.center;

/**
 * Variant of the message list that the main screen's drawer opens.
 */
public class MessageCenterActivityCM extends MessageCenterActivity {
}
