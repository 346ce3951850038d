package com.zaldefen.ulifeplus.ui.setting.devinfo;

import android.view.View;

/**
 * The save dialog's cancel button: closes the screen and drops the typed name.
 */
class DevNameCancelClickListener implements View.OnClickListener {
	final ModifyDevNameActivity activity;

	DevNameCancelClickListener(ModifyDevNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
