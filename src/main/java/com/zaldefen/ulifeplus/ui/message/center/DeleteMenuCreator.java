/*
 * Builds the right-hand swipe menu for each message row: a single red delete button with white
 * text and a fixed width taken from a dimension resource. Taps on it reach
 * DeleteMenuItemClickListener as menu position 0.
 */
package com.zaldefen.ulifeplus.ui.message.center;

import android.graphics.Color;

import com.projectnursery.smartcameraplus.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

/**
 * 消息侧滑菜单
 */
class DeleteMenuCreator implements SwipeMenuCreator {

    final MessageCenterActivity activity;

    DeleteMenuCreator(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
        // 添加右侧的，如果不添加，则右侧不会出现菜单。
        swipeRightMenu.setOrientation(SwipeMenu.VERTICAL);
        // With a vertical menu, a height of 0 and a weight of 1 make the button stretch to the
        // full height of the row instead of using a fixed size.
        SwipeMenuItem deleteItem = new SwipeMenuItem(activity)
                .setBackgroundDrawable(android.R.color.holo_red_dark)
                .setText(R.string.message_delete)
                .setTextColor(Color.WHITE)
                .setWidth(activity.getResources().getDimensionPixelSize(R.dimen.w_100px))
                //高度为0，由权重决定
                .setHeight(0)
                .setWeight(1);
        swipeRightMenu.addMenuItem(deleteItem);
    }
}
