/*
 * Calls onResult with the same PlatResult on each ResultListener in the owner's callbacks, in
 * iteration order; an exception from one listener skips the remaining ones.
 */
package com.zaldefen.ulifeplus.core;

import app.net.request.PlatResult;
import app.callback.ResultListener;

import java.util.Iterator;

class DispatchResponseTask implements Runnable {

    final PlatformManager owner;
    final PlatResult response;

    DispatchResponseTask(PlatformManager owner, PlatResult p) {
        this.owner = owner;
        response = p;
    }

    @Override
    public void run() {
        Iterator<ResultListener> iterator = owner.callbacks.iterator();
        while (iterator.hasNext()) {
            ResultListener cb = iterator.next();
            cb.onResult(response);
        }
    }

}
