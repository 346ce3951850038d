/*
 * Presenter for WbgtView whose platform-result and device-result callbacks both have empty bodies,
 * so any result passed to them is ignored.
 */
package com.zaldefen.ulifeplus.ui.setting.wbgt;

import app.net.request.PlatResult;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.mvp.BasePresenter;

public class WbgtPresenter extends BasePresenter<WbgtView> implements WbgtPresenterContract {
    @Override
    public void onResult(PlatResult platResult) {

    }

    @Override
    public void onDevResult(String uuid, DevResult devResult) {

    }
}
