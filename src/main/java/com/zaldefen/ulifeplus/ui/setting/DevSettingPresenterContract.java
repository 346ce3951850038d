/*
 * Presenter type for the device settings screen; it adds no methods.
 */
package com.zaldefen.ulifeplus.ui.setting;

import com.zaldefen.ulifeplus.mvp.Presenter;

interface DevSettingPresenterContract extends Presenter<DevSettingView> {
}
