/*
 * Handler whose message code 100 calls presenter.startTask(false) and ignores every other code;
 * the dismiss, start and stop listeners remove pending 100 messages.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import android.os.Handler;
import android.os.Message;

class DevInfoHandler extends Handler {
	final DevInfoActivity activity;

	DevInfoHandler(DevInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 100) {
			activity.presenter.startTask(false);
		}
	}
}
