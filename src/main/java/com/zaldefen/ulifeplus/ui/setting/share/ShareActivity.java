/*
 * Screen that shows a sharing QR code for one device. start puts the device id in the
 * EXTRA_DEVICE_ID extra and launches ShareActivityCM. handleIntent reads that id back and asks
 * SharePresenter to build the code at a width taken from the w_416px dimension. The presenter
 * later calls showQrCode with the result. The back view is bound to onViewClicked, which finishes
 * the activity.
 */
package com.zaldefen.ulifeplus.ui.setting.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.projectnursery.smartcameraplus.R;

/**
 * 分享(二维码)页面
 */

public class ShareActivity extends BaseActivity<SharePresenter> implements ShareView {

    TextView mTextTitle;
    ImageView mIvQrcode;


    public static void start(Activity activity, String devID) {
        Intent intent = new Intent(activity, ShareActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", devID);
        activity.startActivity(intent);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    protected void handleIntent(Intent intent) {
        String deviceId = getIntent().getStringExtra("EXTRA_DEVICE_ID");
        int width = getResources().getDimensionPixelOffset(R.dimen.w_416px);
        presenter.generateQrCode(deviceId, width);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTextTitle.setText(getString(R.string.share_page_title));
    }


    public void onViewClicked() {
        finish();
    }

    @Override
    public void showQrCode(boolean success, Bitmap qrcode) {
        // Brightness is set to 255 whenever a result arrives, even when no bitmap was built.
        AppUtils.setScreenBrightness(this,255);
        if (success) {
            mIvQrcode.setImageBitmap(qrcode);
        }
    }
}
