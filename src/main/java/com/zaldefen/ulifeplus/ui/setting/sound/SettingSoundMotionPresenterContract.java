/*
 * Presenter contract for the sound settings screen, bound to SettingSoundMotionView, with no extra
 * methods.
 */
package com.zaldefen.ulifeplus.ui.setting.sound;

import com.zaldefen.ulifeplus.mvp.Presenter;

interface SettingSoundMotionPresenterContract extends Presenter<SettingSoundMotionView> {

}
