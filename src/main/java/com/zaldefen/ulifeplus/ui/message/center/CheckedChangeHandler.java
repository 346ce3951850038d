/*
 * Relays checkbox changes reported by the message adapter to the activity's presenter, so the
 * presenter's record of selected messages follows the boxes shown in the list.
 */
package com.zaldefen.ulifeplus.ui.message.center;

import android.widget.CompoundButton;

import debug.log.core.impl.AppLogger;

/**
 * 改变item的选中状态
 */
class CheckedChangeHandler implements MessageCenterAdapter.OnItemCheckedListener {

    final MessageCenterActivity activity;

    CheckedChangeHandler(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChecked(CompoundButton buttonView, int position, boolean isChecked) {
        AppLogger.log("MessageCenterActivity", "onItemCheckedChanged >>> position=" + position + " >>> isChecked=" + isChecked);
        // The position was already checked against -1 by ItemCheckedChangeHandler before this
        // callback runs.
        activity.presenter.setItemSelected(position, isChecked);
    }
}
