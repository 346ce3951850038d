package com.zaldefen.ulifeplus.ui.notification;

/**
 * Variant that push notifications, the main screen and the message list open.
 */
public class NotificationDetailActivityCM extends NotificationDetailActivity {
}
