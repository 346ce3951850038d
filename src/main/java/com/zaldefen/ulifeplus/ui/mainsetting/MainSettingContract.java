/*
 * Presenter contract for the main settings screen, typed on MainSettingView.
 */
package com.zaldefen.ulifeplus.ui.mainsetting;

import com.zaldefen.ulifeplus.mvp.Presenter;

interface MainSettingContract extends Presenter<MainSettingView> {
}
