/*
 * Binds the presenter to ConfigWifiView and adds no members of its own.
 */
package com.zaldefen.ulifeplus.ui.setting.wifi.onlineconfig;

import com.zaldefen.ulifeplus.mvp.Presenter;

interface ConfigWifiPresenterContract extends Presenter<ConfigWifiView> {
}
