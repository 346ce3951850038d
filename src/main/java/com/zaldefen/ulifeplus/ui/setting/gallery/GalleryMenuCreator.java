/*
 * Builds the right-swipe menu of each list row: a single red Delete item, whose tap
 * GalleryMenuItemListener handles as menu position 0.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

import android.graphics.Color;

import com.projectnursery.smartcameraplus.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

class GalleryMenuCreator implements SwipeMenuCreator{
    final GalleryActivity activity;

    GalleryMenuCreator(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
        swipeRightMenu.setOrientation(1);
        // Width is taken from the w_136px dimension resource, converted to pixels by
        // getDimensionPixelSize.
        SwipeMenuItem warningItem = new SwipeMenuItem(activity)
                .setBackgroundDrawable(android.R.color.holo_red_dark)
                .setText(R.string.message_delete)
                .setTextColor(Color.WHITE)
                .setWidth(activity.getResources().getDimensionPixelSize(R.dimen.w_136px))
                .setHeight(0)
                .setWeight(1);
        // Being the first and only item added, it gets menu position 0.
        swipeRightMenu.addMenuItem(warningItem);
    }
}
