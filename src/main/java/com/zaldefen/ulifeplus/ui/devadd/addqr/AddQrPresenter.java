/*
 * Builds the setup QR bitmap for AddQrView and sends the user on to the scan screen. loadQrCode
 * first shows the tip when the per-user flag allows it. It then encodes the device UID, SSID and
 * Wi-Fi password from AddDeviceInfo and starts a BitmapLoader sized to the screen. onBitmapLoaded
 * passes a good bitmap back to the view. setTipShown writes the same per-user flag that loadQrCode
 * reads, and openScanActivity picks the next screen from the stored addType.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

import app.net.request.PlatResult;

import android.content.Context;
import android.content.Intent;
import android.goscam.qrcode.QRCodec;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.WindowManager;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.mvp.BasePresenter;
import com.zaldefen.ulifeplus.util.BitmapLoader;
import com.zaldefen.ulifeplus.util.Preferences;

public class AddQrPresenter extends BasePresenter<AddQrView> implements AddQrPresenterApi, BitmapLoader.Callback {

    @Override public void onDevResult(String proto, DevResult devResult) {

    }

    @Override public void onBitmapLoaded(Bitmap bitmap, boolean loadSuccess) {
        showScanProgress();
        // On a failed load or a null bitmap the view is not called, so the activity's buttons stay
        // disabled.
        if (loadSuccess && bitmap != null) {
            view.showQrCode(bitmap.getWidth(), bitmap.getHeight(), bitmap);
        }
    }

    public void setTipShown(boolean showTip ) {
        // The key is qrTipShown with the user name appended, so each signed-in user keeps a
        // separate setting.
        String userName = UlifeplusApp.instance.userInfo.userName;
        Preferences.putBoolean(Preferences.PrefKey.qrTipShown + userName, showTip);
    }

    public void loadQrCode() {
        String userName = UlifeplusApp.instance.userInfo.userName;
        // The default is true, so a user with no stored value sees the tip.
        if (Preferences.getBoolean(Preferences.PrefKey.qrTipShown + userName, true)) {
            view.showTipDialog();
        }
        showScanSuccess();

        String qrText = QRCodec.getSmartCfgQRTextV1(AddDeviceInfo.getInfo().devUid,AddDeviceInfo.getInfo().ssid, AddDeviceInfo.getInfo().wifiPsw);
        WindowManager window = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        window.getDefaultDisplay().getSize(point);
        // The side is the shorter screen dimension in pixels: a 1080x1920 display gets a 1080x1080
        // bitmap.
        int r = Math.min(point.x, point.y);
        // The presenter is the callback, so the result arrives in onBitmapLoaded.
        BitmapLoader loader = new BitmapLoader(qrText, r, r, this);
        loader.load();
    }

    public void openScanActivity() {
        int addType = AddDeviceInfo.getInfo().addType;
        // Only addType 2 and 5 lead anywhere; any other value leaves the user on this screen. Both
        // open AddQrScanActivityCM, but only 5 passes the device UID as EXTRA_DEVICE_ID.
        if (addType == 2) {
            openActivity(AddQrScanActivityCM.class);
        } else if (addType == 5) {
            Intent intent = new Intent(activity, AddQrScanActivityCM.class);
            intent.putExtra("EXTRA_DEVICE_ID", AddDeviceInfo.getInfo().devUid);
            activity.startActivity(intent);
        }
    }

    @Override public void onResult(PlatResult platResult) {

    }
}
