/*
 * Four callbacks that tell the QR-adding screen the scan is running, has stopped, has failed or
 * has succeeded.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

interface AddQrViewContract {

    void showScanProgress();

    void showScanStopped();

    void showScanError();

    void showScanSuccess();
}
