package com.zaldefen.ulifeplus.views.timescale.view;

import java.util.TimerTask;

/**
 * Fires one second after the last touch or move and lets the view move on by itself, on the
 * view's thread.
 */
class AutoMoveTask extends TimerTask {
    final TimeScaleRecyclerView recyclerView;

    AutoMoveTask(TimeScaleRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void run() {
        recyclerView.post(new ScrollForwardRunnable(this));
    }
}
