/*
 * Closes the swiped row's menu, then deletes that row through the presenter when the first menu
 * item (the only one BackPlayFileMenuCreator adds) is tapped.
 */
package com.zaldefen.ulifeplus.ui.backplay.file;

import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;

class BackPlayFileItemClickListener implements OnSwipeMenuItemClickListener {
	final BackPlayFileListActivity activity;

	BackPlayFileItemClickListener(BackPlayFileListActivity backPlayFileListActivity) {
		activity = backPlayFileListActivity;
	}

	@Override
	public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
		closeable.smoothCloseMenu(); // 关闭被点击的菜单。
		if (menuPosition == 0) {
			// This marks the row as selected and then deletes every selected row, so rows already
			// ticked in edit mode are deleted along with the swiped one.
			activity.presenter.setItemSelected(adapterPosition, true);
			activity.presenter.deleteSelectedFiles();
		}
	}
}
