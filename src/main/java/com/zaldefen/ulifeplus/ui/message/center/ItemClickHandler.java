/*
 * Handles a tap on a message row, choosing by the adapter's mode. Outside edit mode it passes the
 * holder's current position to the adapter's item-click listener. In edit mode it flips the row's
 * checkbox instead, and that change reaches the selection listener through
 * ItemCheckedChangeHandler.
 */
package com.zaldefen.ulifeplus.ui.message.center;

import android.view.View;
import android.widget.CheckBox;

import com.zaldefen.ulifeplus.adapter.base.RecyclerViewHolder;
import com.projectnursery.smartcameraplus.R;
import debug.log.core.impl.AppLogger;

/**
 * 点击Item
 * @see MessageCenterAdapter#bindListeners(RecyclerViewHolder)
 */
class ItemClickHandler implements View.OnClickListener {

    final MessageCenterAdapter adapter;
    final RecyclerViewHolder holder;

    ItemClickHandler(MessageCenterAdapter adapter, RecyclerViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public void onClick(View v) {
        //点击事件
        int position = holder.getAdapterPosition();
        AppLogger.log("CenterRecyclerViewAdapter", "setOnClickListener >>> viewHolder.getAdapterPosition()=" + holder.getAdapterPosition());
        // itemClickListener is read without a null check, so it must be set before rows can be
        // tapped outside edit mode.
        if (!adapter.isEditMode()) {
            adapter.itemClickListener.onItemClick(v, holder, position);
        } else {
            //如果是编辑状态，就不需要进行onItemClick回调，而是把checkBox打勾。
            CheckBox checkBox = (CheckBox) holder.getView(R.id.cbox_select);
            AppLogger.log("CenterRecyclerViewAdapter", "setOnClickListener >>> checkBox.isChecked()=" + checkBox.isChecked());
            //监听CheckBox，回调判断数据
            ((CheckBox) holder.getView(R.id.cbox_select)).setChecked(!checkBox.isChecked());
        }
    }
}
