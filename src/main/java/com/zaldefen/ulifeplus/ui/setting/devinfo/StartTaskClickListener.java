/*
 * Clears any queued message 100 before calling startTask(true), so a pending DevInfoHandler run
 * with false cannot fire on top of it; the flag marks progress as shown.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import android.app.Dialog;
import android.view.View;

/**
 * 用户确认后开始执行任务
 */
class StartTaskClickListener implements View.OnClickListener {
	final DevInfoActivity activity;
	final Dialog dialog;

	StartTaskClickListener(DevInfoActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();

		activity.handler.removeMessages(100);
		activity.progressVisible = true;
		activity.presenter.startTask(true);
	}
}
