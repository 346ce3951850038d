package com.zaldefen.ulifeplus.ui.devadd.addvoice;

/**
 * Callbacks the scan flow drives: scanning, connecting, scan failure and bind result.
 */
interface AddVoiceScanView {
    void showScanFailed();

    /**
     * call when device bind result.
     */
    void showBindResult(boolean isSuccess);

    void showScanning();

    void showConnecting();
}
