/*
 * When its dialog closes, removes any pending message 100 so DevInfoHandler cannot restart the
 * task, and clears the activity's progress flag.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import android.content.DialogInterface;

class DismissStateListener implements DialogInterface.OnDismissListener {
	final DevInfoActivity activity;

	DismissStateListener(DevInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.handler.removeMessages(100);
		activity.progressVisible = false;
	}
}
