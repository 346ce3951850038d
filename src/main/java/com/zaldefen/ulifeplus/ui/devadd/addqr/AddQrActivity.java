/*
 * Displays the Wi-Fi setup QR code for the device being added and gates the next step on that code
 * being visible. initData disables both action buttons and asks the presenter to load the code.
 * The presenter may call back showTipDialog right away, and later showQrCode with the finished
 * bitmap. showQrCode is the only place in this class that enables the buttons. Clicks reach
 * onClick through the binding's delegates, and the view id picks the action: close the screen,
 * hand off to the presenter's scan navigation, or open a help dialog.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.projectnursery.smartcameraplus.R;

public class AddQrActivity extends BaseActivity<AddQrPresenter> implements AddQrView {

    ImageView mBackImg;
    TextView mTextTitle;
    ImageView mRightImg;
    ImageView mIvQrcode;
    Button mBtnCanListen;
    Button mBtnNoNoise;

    @Override protected int getLayoutId() {
        return R.layout.activity_add_qr;
    }

    @Override protected void initData(Bundle savedInstanceState) {
        mBackImg.setImageResource(R.drawable.slt_tool_bar_back_arrow_bg);
        mRightImg.setVisibility(View.INVISIBLE);
        mTextTitle.setText(R.string.add_dev_qr);
        // Both buttons stay disabled until showQrCode runs, so the user cannot move on before a QR
        // bitmap is shown; if the bitmap never loads they stay disabled.
        mBtnCanListen.setEnabled(false);
        mBtnNoNoise.setEnabled(false);
        // This shows the tip dialog if it is due and starts building the QR
        // bitmap.
        presenter.loadQrCode();
    }

    /**
     * No extras are read; the values to encode come from AddDeviceInfo inside the presenter.
     */
    @Override protected void handleIntent(Intent intent) {

    }

    @Override public void showTipDialog() {
        final Dialog dialog = new Dialog(this, R.style.Dialog_FS);
        // Not cancelable, so the confirm button is the only way to close this tip.
        dialog.setCancelable(false);
        // When either the is_voxx or is_rca boolean resource is true the method returns early, and
        // the dialog created above is never shown.
        if (getResources().getBoolean(R.bool.is_voxx) || getResources().getBoolean(R.bool.is_rca)) {
            return;
        } else {
            View view = View.inflate(this, R.layout.dialog_setup_tip_scanqrc, null);
            dialog.setContentView(view);

            CheckBox checkBox = (CheckBox) view.findViewById(R.id.cbx_remessge);
            View btnConfirm = view.findViewById(R.id.btn_confirm_qrcscan_tip);
            // The listener stores the inverse of the checkbox as the per-user tip flag and then
            // dismisses the dialog.
            btnConfirm.setOnClickListener(new TipConfirmListener(this, checkBox,dialog));
        }
        dialog.show();
    }

    @Override public void showQrCode(int w, int h, Bitmap bitmap) {

        AppUtils.setScreenBrightness(this, 255);
        mIvQrcode.setImageBitmap(bitmap);
        // Reached only after a successful bitmap load, so the buttons unlock together with the
        // visible code.
        mBtnCanListen.setEnabled(true);
        mBtnNoNoise.setEnabled(true);
    }

    public void onClick(View v) {
        int vId = (v.getId());
        switch (vId) {
            case R.id.back_img:
                finish();
                break;
            case R.id.btn_can_listen:
                // This moves on to the scan screen chosen by addType.
                presenter.openScanActivity();
                break;
            case R.id.btn_no_noise:
                // Unlike the tip dialog this one closes on back or on an outside touch; its
                // confirm button only dismisses it.
                final Dialog dialog = new Dialog(this, R.style.Dialog_FS);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                View view = View.inflate(this, R.layout.dialog_setup_tip_scanqrc_no_light, null);
                dialog.setContentView(view);
                View btnConfirm = view.findViewById(R.id.btn_confirm_qrcscan_tip);
                btnConfirm.setOnClickListener(new DismissDialogListener(this,dialog));
                dialog.show();
                break;
        }
    }

}
