/*
 * Moves the timeline to one second past the current wall-clock time, converted from milliseconds
 * to the seconds the timeline uses.
 */
package com.zaldefen.ulifeplus.views.timescale.view;

class ScrollToNowRunnable implements Runnable {
    final TimeScaleRecyclerView recyclerView;

    ScrollToNowRunnable(TimeScaleRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void run() {
        recyclerView.autoMoveToNextTimePosition(System.currentTimeMillis() / 1000 + 1, false);
    }
}
