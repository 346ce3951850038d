/*
 * Turns a SwitchButton checked change into the adapter's switch callback, using the holder's
 * current adapter position. Nothing happens when no callback is set or when the holder has no
 * position.
 */
package com.zaldefen.ulifeplus.ui.message.settings;

import com.zaldefen.ulifeplus.adapter.base.RecyclerViewHolder;
import com.suke.widget.SwitchButton;

import debug.log.core.impl.AppLogger;

class SwitchCheckedListener implements SwitchButton.OnCheckedChangeListener {

    final MessageSettingsAdapter adapter;
    final RecyclerViewHolder viewHolder;

    SwitchCheckedListener(MessageSettingsAdapter messageSettingsAdapter, RecyclerViewHolder recyclerViewHolder) {
        adapter = messageSettingsAdapter;
        viewHolder = recyclerViewHolder;
    }

    @Override
    public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
        if(adapter.listener != null)
        {
            // Reads the position at toggle time, because the position convert received may have
            // gone stale after inserts or removals.
            int i = this.viewHolder.getAdapterPosition();
            // -1 is RecyclerView.NO_POSITION, returned while the holder is being removed or awaits
            // layout, so there is no row to update.
            if (i == -1) return;
            AppLogger.log("SettingsRecyclerViewAdapter", (new StringBuilder()).append("onCheckedChanged >>> position").append(i).append(" >>> isChecked=").append(isChecked).toString());
            adapter.listener.onSwitchChanged(switchButton, i, isChecked);
        }
    }
}
