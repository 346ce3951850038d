/*
 * Responds to taps on message rows outside edit mode. It marks the message read through the
 * presenter, redraws that row so its unread marker updates, and then opens the detail screen with
 * the row's push data. The two-argument click and the long-press callbacks do nothing.
 */
package com.zaldefen.ulifeplus.ui.message.center;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zaldefen.ulifeplus.adapter.base.BaseRecyclerAdapter.ItemClickListener;
import com.zaldefen.ulifeplus.entity.PushMessage;

/**
 * 列表item点击事件
 */
class MessageItemClickHandler implements ItemClickListener {

    final MessageCenterActivity activity;

    MessageItemClickHandler(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // In edit mode a tap toggles the row's selection instead, so no message is marked read and
        // no detail screen opens.
        if (activity.adapter.isEditMode()) {
            return;
        }
        activity.presenter.markAsRead(position);
        activity.adapter.notifyItemChanged(position);
        PushMessage pushMessage = activity.presenter.getPushMessage2(position);
        activity.openNotificationDetail(pushMessage);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
