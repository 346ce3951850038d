/*
 * Presenter for the main settings screen; it overrides both result callbacks, device results and
 * platform results, and ignores each one.
 */
package com.zaldefen.ulifeplus.ui.mainsetting;

import app.net.request.PlatResult;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.mvp.BasePresenter;

public class MainSettingPresenter extends BasePresenter<MainSettingView> implements
        MainSettingContract {
    @Override
    public void onDevResult(String devId, DevResult result) {

    }

    @Override
    public void onResult(PlatResult result) {

    }

}
