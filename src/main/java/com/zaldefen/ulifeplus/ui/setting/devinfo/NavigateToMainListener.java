/*
 * Closes the download-success dialog, opens MainActivityCM with isUpdate set to 0 in the extras
 * bundle, and finishes the device-info activity so it is removed from the back stack.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zaldefen.ulifeplus.ui.main.MainActivityCM;

class NavigateToMainListener implements View.OnClickListener {
	final DevInfoActivity activity;

	NavigateToMainListener(DevInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.downloadSuccessDialog.dismiss();
		Intent intent = new Intent(activity, MainActivityCM.class);
		Bundle bundle = new Bundle();
		bundle.putInt("isUpdate", 0);
		intent.putExtras(bundle);
		activity.startActivity(intent);
		activity.finish();
	}
}
