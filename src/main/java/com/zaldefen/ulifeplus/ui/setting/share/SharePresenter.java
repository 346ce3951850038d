/*
 * Builds the sharing QR text for a device and starts rendering it into a bitmap. generateQrCode
 * reads the user name and password fields from the app's userInfo, using empty strings when
 * userInfo is null, and asks QRCodec for the sharing text. A non-empty text goes to BitmapLoader,
 * whose QrCodeCallback reports back to the view. Platform and device results are ignored.
 */
package com.zaldefen.ulifeplus.ui.setting.share;

import app.net.request.PlatResult;

import android.goscam.qrcode.QRCodec;
import android.text.TextUtils;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.entity.UserInfo;
import com.zaldefen.ulifeplus.mvp.BasePresenter;
import com.zaldefen.ulifeplus.util.BitmapLoader;
import debug.log.core.impl.AppLogger;

public class SharePresenter extends BasePresenter<ShareView> implements SharePresenterContract {
    @Override
    public void onResult(PlatResult result) {

    }

    @Override
    public void onDevResult(String devId, DevResult result) {

    }

    public void generateQrCode(String devID, int width) {
        showScanSuccess();
        UserInfo userInfo = UlifeplusApp.instance.userInfo;
        String username = userInfo==null?"":userInfo.userName;
        String pwd = userInfo==null?"":userInfo.psw;
        AppLogger.log("SharePresenter","devID=" + devID);
        // 分享文本中含有账号和密码,不写入日志
        String qrText = QRCodec.getSharingQRTextV1(devID, username, pwd);
        AppLogger.log("SharePresenter","mWidth=" + width);
        String text = qrText;
        if (!TextUtils.isEmpty(text)) {
            // The bitmap side is 1.5 times the requested width, truncated to int, so a width of
            // 400 gives 600.
            int qrWidth = (int) (width * 1.5);

            new BitmapLoader(text, qrWidth, qrWidth, new QrCodeCallback(this)).load();
        }
    }
}
