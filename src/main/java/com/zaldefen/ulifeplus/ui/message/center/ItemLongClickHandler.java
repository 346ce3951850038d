/*
 * Passes a long press on a message row to the adapter's item-click listener, but only when a
 * listener is set and the list is not in edit mode. In every other case it leaves the event
 * unconsumed.
 */
package com.zaldefen.ulifeplus.ui.message.center;

import android.view.View;

import com.zaldefen.ulifeplus.adapter.base.RecyclerViewHolder;

/**
 * 点击可长按的Item
 */
class ItemLongClickHandler implements View.OnLongClickListener {

    final MessageCenterAdapter adapter;
    final RecyclerViewHolder holder;

    ItemLongClickHandler(MessageCenterAdapter adapter, RecyclerViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        if (adapter.itemClickListener != null && !adapter.isEditMode()) {
            int position = holder.getAdapterPosition();
            // The listener's return value decides whether the press is consumed and whether the
            // following click is suppressed.
            return adapter.itemClickListener.onItemLongClick(view, holder, position);
        }
        //返回true的话，单击事件就不会回调
        return false;
    }
}
