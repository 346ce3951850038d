/*
 * Opens a tapped file through the presenter unless the list is in select mode, where taps are
 * ignored; the other callbacks do nothing.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zaldefen.ulifeplus.adapter.base.BaseRecyclerAdapter.ItemClickListener;

class GalleryRecyclerListener implements ItemClickListener {
  final GalleryActivity activity;

  GalleryRecyclerListener(GalleryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(View itemView, RecyclerView.ViewHolder viewHolder, int position) {
    // In select mode, selection goes through the row checkboxes instead.
    if (activity.mAdapter.isSelectMode()) return;

    activity.presenter.openFile(position);
  }

  @Override
  public void onItemClick(View itemView, int position) {
  }

  /**
   * Returning false leaves long presses unconsumed.
   */
  @Override
  public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder viewHolder, int position) {
    return false;
  }
}
