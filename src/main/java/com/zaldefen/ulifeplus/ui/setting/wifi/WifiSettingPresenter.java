/*
 * Presenter for the WiFi settings screen; it adds no logic, and its platform and device result
 * callbacks ignore every result.
 */
package com.zaldefen.ulifeplus.ui.setting.wifi;

import app.net.request.PlatResult;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.mvp.BasePresenter;

public class WifiSettingPresenter extends BasePresenter<WifiSettingView> implements WifiSettingPresenterContract {


    @Override
    public void onResult(PlatResult error) {

    }

    @Override
    public void onDevResult(String deviceUid, DevResult error) {

    }

}
