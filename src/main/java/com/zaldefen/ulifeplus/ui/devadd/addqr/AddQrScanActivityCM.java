package com.zaldefen.ulifeplus.ui.devadd.addqr;

/**
 * The QR add scan screen AddQrPresenter opens; it adds nothing to AddQrScanActivity.
 */
public class AddQrScanActivityCM extends AddQrScanActivity {
}
