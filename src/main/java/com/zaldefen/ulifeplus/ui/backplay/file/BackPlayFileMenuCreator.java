/*
 * Builds one swipe menu item per row, a red delete button on the right. It is at index 0, which is
 * the menu position BackPlayFileItemClickListener treats as delete.
 */
package com.zaldefen.ulifeplus.ui.backplay.file;

import android.graphics.Color;

import com.projectnursery.smartcameraplus.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

class BackPlayFileMenuCreator implements SwipeMenuCreator {
	final BackPlayFileListActivity activity;

	BackPlayFileMenuCreator(BackPlayFileListActivity backPlayFileListActivity) {
		activity = backPlayFileListActivity;
	}

	@Override
	public void onCreateMenu(SwipeMenu leftMenu,
							 SwipeMenu rightMenu,
							 int position) {
		rightMenu.setOrientation(SwipeMenu.VERTICAL);
		rightMenu.addMenuItem(new SwipeMenuItem(activity)
				.setBackgroundDrawable(android.R.color.holo_red_dark)
				.setText(R.string.message_delete)
				.setTextColor(Color.WHITE)
				.setWidth(activity.getResources().getDimensionPixelSize(R.dimen.w_136px))
				.setHeight(0)
				.setWeight(1));
	}
}
