/*
 * Presenter contract for the device-info screen, typed to DevInfoView and adding no methods.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import com.zaldefen.ulifeplus.mvp.Presenter;

interface DevInfoPresenter2 extends Presenter<DevInfoView> {
}
