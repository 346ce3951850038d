/*
 * Callbacks that AddLanPresenter uses to report scan, connect and bind outcomes.
 */
package com.zaldefen.ulifeplus.ui.devadd.addlan;

interface AddLanView {
    void showScanError();

    void showConnectError();

    void showScanning();

    void onBindSuccess();
}
