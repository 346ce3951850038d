package com.zaldefen.ulifeplus.ui.backplay.file;

import android.app.Dialog;
import android.view.View;

import com.zaldefen.ulifeplus.entity.BackPlayData;

/**
 * Sure button of the not-on-Wi-Fi dialog: closes the dialog, then starts the download of the row
 * captured when this listener was created.
 */
class ItemCheckedChangeListener implements View.OnClickListener {
	final BackPlayItemClickListener listener;
	final Dialog dialog;
	final BackPlayData data;
	final int position;

	ItemCheckedChangeListener(BackPlayItemClickListener backPlayItemClickListener, Dialog dialog, BackPlayData data, int position) {
		this.listener = backPlayItemClickListener;
		this.dialog = dialog;
		this.data = data;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		listener.activity.showDownloadDialog(data, position);
	}
}
