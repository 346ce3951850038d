/*
 * Handles pull-to-refresh: in EDIT mode the refresh is refused with a toast, and otherwise the
 * presenter reloads the list.
 */
package com.zaldefen.ulifeplus.ui.backplay.file;

import android.support.v4.widget.SwipeRefreshLayout;

import com.projectnursery.smartcameraplus.R;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final BackPlayFileListActivity activity;
    RefreshListener(BackPlayFileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        if (activity.adapter.getMode() == BackPlayFileAdapter.AdapterMode.EDIT) {
            activity.mSwipeRefreshLay.setRefreshing(false);
            activity.showToast(activity.getString(R.string.refresh_in_edit_model_tips));
            return;
        }
        // The spinner is hidden right after refreshFile returns, not when the reload completes, so
        // the gesture never leaves it spinning.
        activity.presenter.refreshFile(false);
        activity.mSwipeRefreshLay.setRefreshing(false);
    }
}
