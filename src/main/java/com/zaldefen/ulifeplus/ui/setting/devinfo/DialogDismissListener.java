/*
 * Click handler that only closes the dialog it was given; the activity reference is stored but
 * unused, so no presenter call follows.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
	final DevInfoActivity activity;
	final Dialog dialog;

	DialogDismissListener(DevInfoActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
