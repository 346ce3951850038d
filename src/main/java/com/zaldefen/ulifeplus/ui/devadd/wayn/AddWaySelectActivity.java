/*
 * Screen that lists the ways to add a device. initData sets up the toolbar and asks
 * AddWaySelectPresenter to show only the entries the device supports. Each entry's button sends a
 * numeric add type to the presenter, which stores it and opens the next screen. On API 27 and
 * later, onStart checks GPS on every start: if it is on, coarse location permission is requested;
 * otherwise a dialog offers exit or location settings. A denied result for request code 4 shows a
 * dialog offering exit or set up. Views and clicks are wired by AddWaySelectActivity_ViewBinding.
 */
package com.zaldefen.ulifeplus.ui.devadd.wayn;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.util.AlertDialogHelper;
import com.zaldefen.ulifeplus.util.PermissionHelper;
import com.projectnursery.smartcameraplus.R;

public class AddWaySelectActivity extends BaseActivity<AddWaySelectPresenter> implements AddWaySelectView {
    /**
     * All view fields are assigned by AddWaySelectActivity_ViewBinding; each LinearLayout wraps
     * one add-method entry whose visibility the presenter sets.
     */
    ImageView mBackImg;
    TextView mTextTitle;
    ImageView mRightImg;
    LinearLayout mLlQrScan;
    LinearLayout mLlWifiSmart;
    LinearLayout mLlAddLan;
    LinearLayout mLlAddVoice;
    LinearLayout mLlAddAp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_way_select2;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBackImg.setImageResource(R.drawable.slt_tool_bar_back_arrow_bg);
        mTextTitle.setText(R.string.add_cam_);
        mRightImg.setVisibility(View.GONE);
        // Hides every entry whose support flag in AddDeviceInfo is false.
        presenter.showAddWays();

    }

    /**
     * Maps the button id to an add type: QR scan 2, smart WiFi 1, LAN 3, voice 6, AP 7. The
     * presenter sends both 1 and 2 to the same WiFi configuration screen. An unknown id does
     * nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_dev_qr_scan:
                presenter.selectAddType(2);
                break;
            case R.id.btn_add_dev_wifi_smart:
                presenter.selectAddType(1);
                break;
            case R.id.btn_add_dev_lan:
                presenter.selectAddType(3);
                break;
            case R.id.btn_add_dev_voice:
                presenter.selectAddType(6);
                break;
            case R.id.btn_add_dev_ap:
                presenter.selectAddType(7);
                break;
            default:
                break;
        }


    }

    /**
     * The visibility setters use GONE rather than INVISIBLE, so hidden entries take no space in
     * the layout.
     */
    @Override
    public void setQrScanVisible(boolean visible) {
        mLlQrScan.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setWifiSmartVisible(boolean visible) {
        mLlWifiSmart.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setLanVisible(boolean visible) {
        mLlAddLan.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setVoiceVisible(boolean visible) {
        mLlAddVoice.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setApVisible(boolean visible) {
        mLlAddAp.setVisibility(visible ? View.VISIBLE : View.GONE);
    }



    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if(4 == requestCode){
            // Only the first grant result is checked, and any nonzero value counts as denial
            // (PERMISSION_GRANTED is 0). An empty array, as delivered for a cancelled request,
            // shows no dialog.
            if(grantResults.length > 0 && 0 != grantResults[0]){
                // Exit closes this screen through AddWayExitListener; the set-up button is handled
                // by WifiSettingsListener; passing -1 with a null listener fills the middle button
                // slot.
                AlertDialogHelper.showResDialogWithTheme(
                        this,
                        R.string.help,
                        R.string.wifi_msg,
                        false,
                        R.string.exit,
                        new AddWayExitListener(this),
                        -1,
                        null,
                        R.string.set_up,
                        new WifiSettingsListener(this),
                        android.R.style.Theme_DeviceDefault_Light_Dialog  );
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // O_MR1 is API 27, so older devices skip both the GPS check and the permission request.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1){
            if(PermissionHelper.isGpsEnabled(this)){
                PermissionHelper.requestCoarseLocationPermission(this);
            }else{
                AlertDialogHelper.showResDialogWithTheme( this, R.string.help, R.string.gps_msg,
                        false,
                        R.string.exit,
                        new AddWayFinishListener(this),
                        -1,
                        null,
                        R.string.set_up,
                        new AddWayLocationSettingsListener(this),
                        android.R.style.Theme_DeviceDefault_Light_Dialog );
            }
        }
    }


}
