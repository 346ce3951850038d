package com.zaldefen.ulifeplus.ui.devadd.addwifi;

/**
 * Steps are shown in this order: connecting, then step 2, then either the bind result or the
 * failure.
 */
interface AddWifiView {
    /**
     * Call when it is failed.
     */
    void showFailed();

    /**
     * call when device bind result.
     */
    void showBindResult(boolean isSuccess);

    /**
     * show connecting.
     */
    void showConnecting();

    /**
     * show step 2.
     */
    void showStep2();
}
