/*
 * Bridges each row's checkbox to the adapter's OnItemCheckedListener by turning the button
 * callback into an adapter position. It fires for user taps and also for programmatic setChecked
 * calls, such as those in ItemClickHandler and onBindViewHolder.
 */
package com.zaldefen.ulifeplus.ui.message.center;

import android.widget.CompoundButton;

import com.zaldefen.ulifeplus.adapter.base.RecyclerViewHolder;
import debug.log.core.impl.AppLogger;

/**
 * 注意，如果去监听布局中的CheckBox，即便是用代码设置该CheckBox的选中或不选中，
 * 也会触发setOnCheckedChangeListener回调，所以监听得自行处理
 */
class ItemCheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {

    final MessageCenterAdapter adapter;
    final RecyclerViewHolder holder;

    ItemCheckedChangeHandler(MessageCenterAdapter adapter, RecyclerViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The listener is optional; when none is set, checkbox changes are dropped silently.
        if (adapter.checkedListener != null) {
            int position = holder.getAdapterPosition();
            // -1 is RecyclerView's NO_POSITION, meaning the holder is not tied to an item right
            // now, so there is no item to update.
            if (position == -1) return;
            AppLogger.log("CenterRecyclerViewAdapter", "onCheckedChanged >>> position" + position + " >>> isChecked=" + isChecked);
            adapter.checkedListener.onItemChecked(buttonView, position, isChecked);
        }
    }
}
