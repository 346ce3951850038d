/*
 * Collects a WiFi network name and password for the device's offline configuration and hands them
 * to ConfigPresenter. The presenter fills the SSID field through setSsid. The checkbox switches
 * the password between masked and plain text. The next-step button reads both fields and calls
 * submitWifiConfig, which validates them. The binding class wires the back button, checkbox and
 * next-step button to onClick and onCheckedChanged.
 */
package com.zaldefen.ulifeplus.ui.setting.wifi.offlineconfig;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.projectnursery.smartcameraplus.R;

public class ConfigActivity extends BaseActivity<ConfigPresenter> implements ConfigView {

    ImageView mBackImg;
    TextView mTextTitle;
    EditText mEtWifiSsid;
    EditText mEtWifiPsw;
    TextView mLeftText;
    CheckBox mCboxShowPwd;

    /**
     * Launches ConfigActivityCM rather than this class, passing deviceId as the EXTRA_DEVICE_ID
     * extra.
     */
    public static void start(Activity activity, String deviceId) {
        Intent intent = new Intent(activity, ConfigActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        activity.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_setting_offline_config;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTextTitle.setText(R.string.wifi_setting_offline_config_page_title);
        // Focus starts on the password field, since the SSID field can be filled by the presenter.
        mEtWifiPsw.requestFocus();
    }

    @Override
    public void setSsid(String ssid) {
        mEtWifiSsid.setText(ssid);
    }

    public void onCheckedChanged(CompoundButton v, boolean checked) {
        switch (v.getId()) {
            case R.id.cbox_showPwd:
                mEtWifiPsw.setTransformationMethod(checked ?
                        HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                // Swapping the transformation method moves the caret, so it is put back at the
                // end; for a 10-character password the selection becomes 10.
                mEtWifiPsw.setSelection(mEtWifiPsw.getText().length());
                break;
            default:
                break;
        }
    }

    public void onClick(View view) {
        // Ids other than these two fall through the switch with no action.
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.btn_add_dev_next_step:
                // The SSID is trimmed. The password is passed as entered, spaces included, and
                // the length limits apply to that text.
                String ssid = mEtWifiSsid.getText().toString().trim();
                String wifiPsw = mEtWifiPsw.getText().toString();
                presenter.submitWifiConfig(ssid, wifiPsw);
                break;
        }
    }

}
