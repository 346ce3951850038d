/*
 * Presenter type bound to TimeSettingView, adding no members of its own.
 */
package com.zaldefen.ulifeplus.ui.setting.time;

import com.zaldefen.ulifeplus.mvp.Presenter;

interface TimeSettingPresenterContract extends Presenter<TimeSettingView> {
}
