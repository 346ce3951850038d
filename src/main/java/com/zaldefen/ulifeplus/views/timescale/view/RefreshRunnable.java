/*
 * Runs one timed refresh for the RecyclerView held by the owning RefreshTask, and only when that
 * view's timedRefreshEnabled flag is set.
 */
package com.zaldefen.ulifeplus.views.timescale.view;

import com.zaldefen.ulifeplus.views.timeline.DebugLog;

class RefreshRunnable implements Runnable {

    final RefreshTask owner;

    RefreshRunnable(RefreshTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        DebugLog.log("TimeScaleRecyclerView", "doRefresh >>> run()");
        if (owner.recyclerView.timedRefreshEnabled) {
            owner.recyclerView.doRefresh();
            // The listener is told only after doRefresh, and only when both a listener and an
            // adapter are present.
            if (owner.recyclerView.timedRefreshListener != null && owner.recyclerView.adapter != null)
                owner.recyclerView.timedRefreshListener.onTimedRefresh();
        }

    }
}
