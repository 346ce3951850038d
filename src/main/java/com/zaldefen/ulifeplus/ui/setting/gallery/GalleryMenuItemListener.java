/*
 * Handles taps on the swipe menu: it closes the row's menu and, for the Delete item, removes that
 * file from disk and from the list.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;

class GalleryMenuItemListener implements OnSwipeMenuItemClickListener {
  final GalleryActivity activity;

  GalleryMenuItemListener(GalleryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition,
      int direction) {
    // 关闭菜单
    closeable.smoothCloseMenu();

    if (menuPosition == 0) { // 删除
      // The presenter removes the entry before notifyItemRemoved, so the adapter's count already
      // reflects the deletion.
      activity.presenter.deleteItem(adapterPosition);
      activity.mAdapter.notifyItemRemoved(adapterPosition);
      activity.updateEmptyTip();
    }
  }
}
