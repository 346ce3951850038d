/*
 * Shows the WiFi settings screen for one device and sends the user to one of two reconfiguration
 * flows. The static start method is the entry point and passes the device id as an intent extra.
 * The presenter's deviceId is then used for the device lookup and for both flow launches. The view
 * binding routes all three clickable views into onViewClicked, which chooses the action by view
 * id.
 */
package com.zaldefen.ulifeplus.ui.setting.wifi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.ui.setting.wifi.offlineconfig.ConfigActivity;
import com.zaldefen.ulifeplus.ui.setting.wifi.onlineconfig.ConfigWifiActivity;
import com.projectnursery.smartcameraplus.R;

public class WifiSettingActivity extends BaseActivity<WifiSettingPresenter> implements WifiSettingView {

    ImageView mBackImg;
    TextView mTextTitle;
    RelativeLayout mBtnWifiSettingOffline;
    RelativeLayout mBtnWifiSettingOnline;

    /**
     * Launches WifiSettingActivityCM rather than this class, storing deviceId under the
     * EXTRA_DEVICE_ID key.
     */
    public static void start(Activity activity, String deviceId) {
        Intent intent = new Intent(activity, WifiSettingActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        activity.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_setting;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTextTitle.setText(getString(R.string.wifi_setting_title));

        // A null device, such as one with an unknown id, leaves both rows visible; only
        // productType 2 hides the offline row.
        Device device = DeviceManager.getInstance().getDevice(presenter.deviceId);
        if (device != null && device.productType == 2) {
            mBtnWifiSettingOffline.setVisibility(View.GONE);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;

            case R.id.btn_wifi_setting_offline:
                // 离线配置
                AddDeviceInfo.release();
                ConfigActivity.start(this, presenter.deviceId);
                break;

            case R.id.btn_wifi_setting_online:
                // 在线配置
                ConfigWifiActivity.start(this, presenter.deviceId);
                break;
            default:
                break;
        }
    }

}
