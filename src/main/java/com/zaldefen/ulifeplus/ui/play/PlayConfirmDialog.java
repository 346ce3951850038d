/*
 * On confirm, closes the activity's passwordDialog and has the presenter refresh the device, which
 * finishes the activity if the device is gone.
 */
package com.zaldefen.ulifeplus.ui.play;

import android.content.Context;

import com.zaldefen.ulifeplus.views.BaseDialog;

class PlayConfirmDialog extends BaseDialog {
	final PlayActivity activity;

	PlayConfirmDialog(PlayActivity playactivity, Context context, String s) {
		super(context, s);
		this.activity = playactivity;

	}

	@Override
	public void onConfirm() {
		activity.passwordDialog.dismiss();
		activity.presenter.refreshDevice();
	}

}
