/*
 * Posted to the main thread by DataModule.post; calls onEvent on each registered listener with the
 * same event.
 */
package com.zaldefen.ulifeplus.core;

import com.zaldefen.ulifeplus.core.db.event.RequestEvent;
import com.zaldefen.ulifeplus.core.db.event.RequestListener;

import java.util.Iterator;

class NotifyListenersTask implements Runnable {

    final DataModule owner;
    final RequestEvent event;

    NotifyListenersTask(DataModule owner, RequestEvent event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public void run() {
        // Same monitor as addListener and removeListener; a listener that adds or removes one
        // inside onEvent changes the list mid-loop, and the iterator can throw
        // ConcurrentModificationException.
        synchronized (owner) {
            Iterator<RequestListener> iterator = owner.listeners.iterator();
            while (iterator.hasNext()) {
                RequestListener requestListener = iterator.next();
                requestListener.onEvent(event);
            }
        }
    }

}
