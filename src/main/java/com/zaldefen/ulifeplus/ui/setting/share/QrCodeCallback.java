/*
 * Takes the result of the QR bitmap load started by SharePresenter, calls the presenter's
 * showScanProgress, then passes the success flag and bitmap to the presenter's view.
 */
package com.zaldefen.ulifeplus.ui.setting.share;

import android.graphics.Bitmap;

import com.zaldefen.ulifeplus.util.BitmapLoader;

class QrCodeCallback implements BitmapLoader.Callback {

    final SharePresenter presenter;

    QrCodeCallback(SharePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onBitmapLoaded(Bitmap qrBitmap, boolean success) {
        presenter.showScanProgress();
        presenter.view.showQrCode(success, qrBitmap);
    }
}
