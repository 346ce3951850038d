/*
 * Presenter contract for the light settings screen; it adds no methods.
 */
package com.zaldefen.ulifeplus.ui.setting.light;

import com.zaldefen.ulifeplus.mvp.Presenter;

interface SettingLightPresenterContract extends Presenter<SettingLightView> {

}
