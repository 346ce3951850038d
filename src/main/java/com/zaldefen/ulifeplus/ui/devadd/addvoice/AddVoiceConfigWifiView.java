/*
 * Callbacks the Wi-Fi configuration screen gives its presenter; only showing a message is
 * declared.
 */
package com.zaldefen.ulifeplus.ui.devadd.addvoice;

interface AddVoiceConfigWifiView {
    /**
     * Show message.
     */
    void showMessage(String message);

}
