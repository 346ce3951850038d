/*
 * Presenter contract for the Wi-Fi adding screen, fixing its view type and adding no methods.
 */
package com.zaldefen.ulifeplus.ui.devadd.addwifi;

import com.zaldefen.ulifeplus.mvp.Presenter;

interface AddWifiContract extends Presenter<AddWifiView> {
}
