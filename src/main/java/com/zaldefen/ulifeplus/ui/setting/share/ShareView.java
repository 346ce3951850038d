/*
 * What the share screen offers its presenter: taking the QR bitmap and its success flag.
 */
package com.zaldefen.ulifeplus.ui.setting.share;

import android.graphics.Bitmap;

interface ShareView {


    /**
     * 展示二维码
     */
    void showQrCode(boolean success, Bitmap qrcode);
}
