package com.zaldefen.ulifeplus.views.timescale.view;

import java.util.TimerTask;

/**
 * Runs a caller's runnable on the view's thread once the delay is over.
 */
class DelayedRunTask extends TimerTask {
    final TimeScaleRecyclerView recyclerView;
    final Runnable runnable;

    DelayedRunTask(TimeScaleRecyclerView recyclerView, Runnable runnable) {
        this.recyclerView = recyclerView;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        recyclerView.post(runnable);
    }
}
