/*
 * Hands one PlatResult to each ResultListener in the owner's callbacks, in iteration order, on
 * whatever thread runs this task; a listener that throws ends delivery to those after it.
 */
package com.zaldefen.ulifeplus.core;

import app.net.request.PlatResult;
import app.callback.ResultListener;

import java.util.Iterator;

class DispatchResponseAltTask implements Runnable {

    final PlatformManager owner;
    final PlatResult response;

    DispatchResponseAltTask(PlatformManager owner, PlatResult p) {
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
