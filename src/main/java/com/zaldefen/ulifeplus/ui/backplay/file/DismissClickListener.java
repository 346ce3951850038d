/*
 * Closes the dialog it was built with when the clicked view is tapped; the item-click listener
 * reference it stores is not read here.
 */
package com.zaldefen.ulifeplus.ui.backplay.file;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final BackPlayItemClickListener listener;
	final Dialog dialog;

	DismissClickListener(BackPlayItemClickListener backPlayItemClickListener, Dialog shortToastDialog) {
		listener = backPlayItemClickListener;
		dialog = shortToastDialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
