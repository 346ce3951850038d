/*
 * Confirm button handler: dismisses its dialog first, then has the device-info presenter carry out
 * the pending action through confirmAction.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import android.app.Dialog;
import android.view.View;

class DialogConfirmListener implements View.OnClickListener {
	final DevInfoActivity activity;
	final Dialog dialog;

	DialogConfirmListener(DevInfoActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		activity.presenter.confirmAction();
	}
}
