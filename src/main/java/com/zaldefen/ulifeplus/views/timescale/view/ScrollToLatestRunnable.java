/*
 * Jumps the center line to the start of the adapter's time range; it reads the adapter directly,
 * so one must already be set.
 */
package com.zaldefen.ulifeplus.views.timescale.view;

class ScrollToLatestRunnable implements Runnable {
    final TimeScaleRecyclerView recyclerView;

    ScrollToLatestRunnable(TimeScaleRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void run() {
        recyclerView.centerLineTime = recyclerView.adapter.getStartTime2();
        recyclerView.autoMoveToNextTimePosition(recyclerView.centerLineTime, false);
    }
}
