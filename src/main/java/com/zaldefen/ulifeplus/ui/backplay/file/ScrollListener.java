/*
 * Triggers paging: when scrolling stops at the bottom of a non-empty list outside EDIT mode, the
 * presenter loads the next batch.
 */
package com.zaldefen.ulifeplus.ui.backplay.file;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;

import debug.log.core.impl.AppLogger;

class ScrollListener extends RecyclerView.OnScrollListener {

    final BackPlayFileListActivity activity;

    ScrollListener(BackPlayFileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }

    //滚动到最后一行时自动读取下一批数据
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        AppLogger.log("BackPlayFileListPresenter", "onScrollStateChanged >>> newState=" + newState);
        // canScrollVertically with direction 1 is false only when the list cannot move further
        // down, meaning its end is visible.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
            // An empty list never pages, and EDIT mode returns before loadMore, so new rows are
            // not fetched while selecting.
            if (activity.presenter.getFiles().size() > 0) {
                if (activity.adapter.getMode() == BackPlayFileAdapter.AdapterMode.EDIT) {
                    return;
                }
                activity.presenter.loadMore();
            }
        }
    }
}
