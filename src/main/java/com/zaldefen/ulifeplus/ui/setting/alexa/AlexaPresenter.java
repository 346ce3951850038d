/*
 * Presenter for the web-link screen; its device-result and platform-result callbacks are empty, so
 * it holds no state of its own.
 */
package com.zaldefen.ulifeplus.ui.setting.alexa;

import app.net.request.PlatResult;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.mvp.BasePresenter;

public class AlexaPresenter extends BasePresenter<AlexaView> implements AlexaPresenterContract {
    @Override
    public void onDevResult(String serial, DevResult result) {

    }

    @Override
    public void onResult(PlatResult result) {

    }

}
