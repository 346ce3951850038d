/*
 * Ties the Wi-Fi setup presenter to ConfigWifiView and adds no members.
 */
package com.zaldefen.ulifeplus.ui.devadd.configwifi;

import com.zaldefen.ulifeplus.mvp.Presenter;

interface ConfigWifiPresenterContract extends Presenter<ConfigWifiView> {
}
