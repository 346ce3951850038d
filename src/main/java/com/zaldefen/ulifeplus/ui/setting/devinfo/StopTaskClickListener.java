/*
 * Ends a running task: closes the progress dialog, drops queued message 100 so DevInfoHandler
 * cannot restart it, clears the progress flag, then stops the presenter task.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import android.view.View;

class StopTaskClickListener implements View.OnClickListener {
	final DevInfoActivity activity;

	StopTaskClickListener(DevInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.progressDialog.dismiss();
		activity.handler.removeMessages(100);
		activity.progressVisible = false;
		activity.presenter.stopTask();
	}
}
