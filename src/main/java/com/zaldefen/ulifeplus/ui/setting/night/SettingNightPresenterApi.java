/*
 * Presenter contract for the night screen, adding nothing to Presenter.
 */
package com.zaldefen.ulifeplus.ui.setting.night;

import com.zaldefen.ulifeplus.mvp.Presenter;

interface SettingNightPresenterApi extends Presenter<SettingNightView> {

}
