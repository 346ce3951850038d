/*
 * Click handler that only dismisses the dialog it was built with; the activity reference is kept,
 * but nothing else happens on click.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import android.app.Dialog;
import android.view.View;

class CancelDialogListener implements View.OnClickListener {
	final DevInfoActivity activity;
	final Dialog dialog;

	CancelDialogListener(DevInfoActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
