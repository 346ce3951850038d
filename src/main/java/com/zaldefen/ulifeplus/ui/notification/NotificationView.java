/*
 * Callbacks the presenter uses to draw message text and pictures and to ask whether recorded
 * playback is allowed.
 */
package com.zaldefen.ulifeplus.ui.notification;

import android.net.Uri;

public interface NotificationView {

	boolean isTfEnabled();

	void showDefaultPicture();

	void showPicture(Uri url);

	void onAlarmTypeReceived(int alarmType);

	void showMessageInfo(String type, String time, String from);

	void showPictureUrl(String url);

	void showFrom(String from);
}
