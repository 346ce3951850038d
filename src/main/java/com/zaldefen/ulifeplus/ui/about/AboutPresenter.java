/*
 * Presenter for the About screen; both its platform and device result callbacks are empty, so it
 * reacts to no results.
 */
package com.zaldefen.ulifeplus.ui.about;

import app.net.request.PlatResult;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.mvp.BasePresenter;

public class AboutPresenter extends BasePresenter<AboutView> implements AboutPresenterContract{
    @Override
    public void onResult(PlatResult res) {

    }

    @Override
    public void onDevResult(String devId, DevResult res) {

    }
}
