/*
 * Presenter for the four-view page that ignores platform and device results and passes request
 * events on to BasePresenter.
 */
package com.zaldefen.ulifeplus.ui.nvr;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.core.db.event.RequestEvent;
import com.zaldefen.ulifeplus.mvp.BasePresenter;

import app.net.request.PlatResult;

public class NvrFourPresenter extends BasePresenter<Object> implements NvrFourContract {

    @Override
    public void onResult(PlatResult result) {

    }

    @Override
    public void onEvent(RequestEvent event) {
        RequestEvent.RequestType type = event.getRequestType();
        super.onEvent(event);
    }

    @Override
    public void onDevResult(String fromId, DevResult result) {

    }
}
