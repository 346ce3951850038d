package com.zaldefen.ulifeplus.views.timescale.view;

import java.util.TimerTask;

/**
 * Timed refresh of the time scale. The timer thread only posts the work to the view's thread.
 */
class RefreshTask extends TimerTask {
    final TimeScaleRecyclerView recyclerView;

    RefreshTask(TimeScaleRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void run() {
        recyclerView.post(new RefreshRunnable(this));
    }
}
