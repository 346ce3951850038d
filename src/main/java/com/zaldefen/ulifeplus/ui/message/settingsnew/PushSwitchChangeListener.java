/*
 * Bridges a row's SwitchButton event to the adapter's OnSwitchCheckedListener, turning the holder
 * into its current adapter position and logging the change first.
 */
package com.zaldefen.ulifeplus.ui.message.settingsnew;

import com.zaldefen.ulifeplus.adapter.base.RecyclerViewHolder;
import com.suke.widget.SwitchButton;

import debug.log.core.impl.AppLogger;

class PushSwitchChangeListener implements SwitchButton.OnCheckedChangeListener {

    final PushStatusAdapter adapter;
    final RecyclerViewHolder viewHolder;
    PushSwitchChangeListener(PushStatusAdapter adapter, RecyclerViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }


    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        if(adapter.switchListener != null) {
            int position = viewHolder.getAdapterPosition();
            // -1 is RecyclerView's NO_POSITION, returned when the holder is not bound to an
            // adapter item; the event is dropped then.
            if (position == -1) return;
            AppLogger.log("SettingsNewRecyclerViewAdapter", "onCheckedChanged >>> position" + position + " >>> isChecked=" + isChecked);
            adapter.switchListener.onSwitchChanged(view, position, isChecked);
        }
    }
}
