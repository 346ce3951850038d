/*
 * Presenter for the tips screen; both result callbacks are empty, so platform and device results
 * are ignored.
 */
package com.zaldefen.ulifeplus.ui.devadd.addlan;

import app.net.request.PlatResult;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.mvp.BasePresenter;

public class AddLanTipsPresenter extends BasePresenter<AddLanTipsView> implements AddLanTipsPresenterContract {


    @Override
    public void onResult(PlatResult result) {

    }

    @Override
    public void onDevResult(String serialNumber, DevResult result) {

    }
}
