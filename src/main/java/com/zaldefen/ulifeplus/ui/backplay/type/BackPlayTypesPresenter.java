/*
 * Presenter for the photo/video choice screen; it receives platform and device results through its
 * two callbacks and takes no action on either.
 */
package com.zaldefen.ulifeplus.ui.backplay.type;

import app.net.request.PlatResult;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.mvp.BasePresenter;

public class BackPlayTypesPresenter extends BasePresenter<BackPlayTypesView> implements BackPlayTypesPresenterContract {
    @Override
    public void onResult(PlatResult result) {

    }

    @Override
    public void onDevResult(String requestId, DevResult result) {

    }
}
