/*
 * Advances the owning task's view to one second past its current center-line time.
 */
package com.zaldefen.ulifeplus.views.timescale.view;

class ScrollForwardRunnable implements Runnable {
    final AutoMoveTask owner;

    ScrollForwardRunnable(AutoMoveTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.recyclerView.autoMoveToNextTimePosition(owner.recyclerView.centerLineTime + 1, false);
    }
}
