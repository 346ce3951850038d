/*
 * Presenter contract for the WiFi settings screen, adding no methods.
 */
package com.zaldefen.ulifeplus.ui.setting.wifi;

import com.zaldefen.ulifeplus.mvp.Presenter;

interface WifiSettingPresenterContract  extends Presenter<WifiSettingView> {
}
