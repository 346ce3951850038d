/*
 * Callbacks AddQrPresenter uses to drive AddQrActivity: show the first-run tip and display the
 * finished QR bitmap.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

import android.graphics.Bitmap;

interface AddQrView {
    void showTipDialog();

    void showQrCode(int w, int h, Bitmap bitmap);

}
