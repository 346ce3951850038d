/*
 * Closes the choice dialog and updates the presenter's interval only when the tapped item differs
 * from the preselected index.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import android.content.DialogInterface;

class IntervalChoiceListener implements DialogInterface.OnClickListener {
	final DevInfoActivity activity;
	final int selectedIndex;

	IntervalChoiceListener(DevInfoActivity activity, int selectedIndex) {
		this.activity = activity;
		this.selectedIndex = selectedIndex;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (selectedIndex != which) {
			// Index 0 gives 60 and any other index 50, e.g. tapping item 1 sends 50.
			activity.presenter.setInterval(which == 0 ? 60 : 50);
		}
	}
}
