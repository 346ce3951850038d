package com.zaldefen.ulifeplus.core.db.event;

/**
 * Receives the results of push message store requests.
 */
public interface RequestListener {
    void onEvent(RequestEvent event);
}
