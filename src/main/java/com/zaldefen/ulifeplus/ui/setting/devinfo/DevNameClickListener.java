/*
 * Click handler that asks the rename activity to save the entered name through saveDevName; it
 * holds no other state.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import android.view.View;

class DevNameClickListener implements View.OnClickListener {
	final ModifyDevNameActivity activity;

	DevNameClickListener(ModifyDevNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.saveDevName();
	}
}
