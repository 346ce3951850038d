package com.zaldefen.ulifeplus.views.timeline.listener;

/**
 * Called on each timed refresh of the time scale, while an adapter is set.
 */
public interface PlayerEventListener {
    void onTimedRefresh();
}
