/*
 * Presenter type bound to TempSettingView, adding no members of its own.
 */
package com.zaldefen.ulifeplus.ui.setting.temp;

import com.zaldefen.ulifeplus.mvp.Presenter;

interface TempSettingPresenterContract extends Presenter<TempSettingView> {
}
