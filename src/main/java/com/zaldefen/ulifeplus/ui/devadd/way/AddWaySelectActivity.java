/*
 * Lets the user choose how to add a device. Each of the four buttons maps to an add type that goes
 * to the presenter, which records it in AddDeviceInfo and calls back onWaySelected() to open the
 * next screen. On Android 8.1 and later, onStart() also checks location services and the coarse
 * location permission. Its dialogs either leave the screen or send the user to settings.
 */
package com.zaldefen.ulifeplus.ui.devadd.way;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.ui.devadd.configwifi.ConfigWifiActivityCM;
import com.zaldefen.ulifeplus.ui.devadd.qrscan.ScanDevInfoActivityCM;
import com.zaldefen.ulifeplus.util.AlertDialogHelper;
import com.zaldefen.ulifeplus.util.PermissionHelper;
import com.projectnursery.smartcameraplus.R;

public class AddWaySelectActivity extends BaseActivity<AddWaySelectPresenter> implements AddWayCallback{
    ImageView mBackImg;
    TextView mTextTitle;
    Toolbar mToolBar;

    Button mBtnAddDevQrScan;
    Button mBtnAddDevWifiSmart;
    Button mBtnAddDevLan;
    Button mBtnAddDevShare;

    ImageView mRightImg;

    LinearLayout llAddByQr;
    LinearLayout llAddByWifi;
    LinearLayout llAddByLan;
    LinearLayout llAddByShare;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_way_select;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBackImg.setImageResource(R.drawable.slt_tool_bar_back_arrow_bg);
        mTextTitle.setText(R.string.add_dev_); //添加设备
        mRightImg.setVisibility(View.GONE);
    }

    @Override
    public void onWaySelected(int addType) {

        // Types 1 and 2 open ConfigWifiActivityCM, and every other type opens
        // ScanDevInfoActivityCM. For example, the QR-scan button gives 2 and so the Wi-Fi
        // configuration screen, while LAN (3) and share (4) give the scan screen.
        if (1 == addType || 2 == addType) {
            openActivity(ConfigWifiActivityCM.class);
        } else {
            openActivity(ScanDevInfoActivityCM.class);
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img: {
                finish();
            }
            break;
            // The type numbers do not follow button order: QR scan is 2, smart Wi-Fi is 1, LAN is
            // 3 and share is 4.
            case R.id.btn_add_dev_qr_scan: {
                presenter.selectAddType(2);
            }
            break;

            case R.id.btn_add_dev_wifi_smart: {
                presenter.selectAddType(1);
            }
            break;
            case R.id.btn_add_dev_lan: {
                presenter.selectAddType(3);
            }
            break;
            case R.id.btn_add_dev_share: {
                presenter.selectAddType(4);
            }
            break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {

            case 4: {
                // An empty result array, which the system delivers when the request is
                // interrupted, counts as a denial.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    AlertDialogHelper.showResDialogWithTheme(this, R.string.help, R.string.wifi_msg, false,
                            R.string.exit, new AddWayPermissionExitListener(this),
                            -1, null,
                            R.string.set_up, new AddWayPermissionSettingsListener(this),android.R.style.Theme_DeviceDefault_Light_Dialog
                    );
                }

            }
            break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();


        /**安卓8.1  增加判断 定位服务是否打开*/
        if (Build.VERSION.SDK_INT >= 27) {
            // This runs on every onStart(), so coming back from the location settings opened by
            // the dialog repeats the check.
            boolean isGpsEnable = PermissionHelper.isGpsEnabled((Context) this);

            if (isGpsEnable) {
                // The permission is requested only while location services are on. Its outcome
                // reaches onRequestPermissionsResult(), which acts only on request code 4.
                PermissionHelper.requestCoarseLocationPermission(this);
            } else {
                AlertDialogHelper.showResDialogWithTheme(this, R.string.help, R.string.gps_msg, false,
                        R.string.exit, new AddWayGpsExitListener(this),
                        -1, null,
                        R.string.set_up, new AddWayLocationSettingsListener(this),
                        android.R.style.Theme_DeviceDefault_Light_Dialog
                );
            }

        }
    }
}
