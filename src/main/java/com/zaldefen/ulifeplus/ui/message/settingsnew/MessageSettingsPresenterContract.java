/*
 * Presenter contract for the push settings screen, adding nothing beyond Presenter bound to
 * MessageSettingsView.
 */
package com.zaldefen.ulifeplus.ui.message.settingsnew;

import com.zaldefen.ulifeplus.mvp.Presenter;

interface MessageSettingsPresenterContract extends Presenter<MessageSettingsView> {

}
