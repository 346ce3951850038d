/*
 * Handles taps on the swipe menu. It always closes the open menu first, and for the delete button
 * it removes the message through the presenter and then animates that row out of the list.
 */
package com.zaldefen.ulifeplus.ui.message.center;

import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;

/**
 * 当Item的侧滑菜单被点击的时候
 */
class DeleteMenuItemClickListener implements OnSwipeMenuItemClickListener {

    final MessageCenterActivity activity;

    DeleteMenuItemClickListener(MessageCenterActivity activity) {
        this.activity = activity;
    }

    /**
     * @param closeable       关闭menu视图
     * @param adapterPosition 打开菜单的Item的position
     * @param menuPosition    所点击的菜单Item的position
     * @param direction       所打开的菜单的方向
     */
    @Override
    public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
        closeable.smoothCloseMenu();
        // Index 0 is the delete button, the only item DeleteMenuCreator adds, so any other index
        // changes nothing.
        if (menuPosition == 0) {
            activity.presenter.deleteMessage(adapterPosition);
            activity.adapter.notifyItemRemoved(adapterPosition);
        }
    }
}
