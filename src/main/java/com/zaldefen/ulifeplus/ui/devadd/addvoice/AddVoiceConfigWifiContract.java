/*
 * Presenter contract for the Wi-Fi configuration screen, fixing its view type and adding no
 * methods.
 */
package com.zaldefen.ulifeplus.ui.devadd.addvoice;

import com.zaldefen.ulifeplus.mvp.Presenter;

interface AddVoiceConfigWifiContract extends Presenter<AddVoiceConfigWifiView> {
}
