/*
 * Presenter contract for the offline configuration screen, with no extra methods.
 */
package com.zaldefen.ulifeplus.ui.setting.wifi.offlineconfig;

import com.zaldefen.ulifeplus.mvp.Presenter;

interface ConfigPresenterContract  extends Presenter<ConfigView> {
}
