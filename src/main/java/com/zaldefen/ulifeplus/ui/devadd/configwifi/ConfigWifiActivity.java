package com.zaldefen.ulifeplus.ui.devadd.configwifi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.projectnursery.smartcameraplus.R;

/**
 * Wi-Fi step of the smart Wi-Fi and QR add flows: shows the phone's current network, takes its
 * password and hands both to the next step through AddDeviceInfo.
 */
public class ConfigWifiActivity extends BaseActivity<ConfigWifiPresenter> implements ConfigWifiView {

    TextView mTextTitle;
    EditText mEtWifiSsid;
    EditText mEtWifiPsw;
    CheckBox mCboxShowPwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_config_wifi;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTextTitle.setText(R.string.wifi_setting_config_page_title);
        // The SSID comes from the phone's connection, so the password is what the user types.
        mEtWifiPsw.requestFocus();
    }

    @Override
    public void showSsid(String wifiSsid) {
        mEtWifiSsid.setText(wifiSsid);
        if (!TextUtils.isEmpty(wifiSsid)) mEtWifiSsid.setSelection(wifiSsid.length());
    }

    @Override
    public void showErrorMessage(int errorResId) {
        showToast(getString(errorResId));
    }

    /**
     * Every bound click comes here; the view's id tells them apart.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.cbox_showPwd:
                // Checked shows the password as text; unchecked masks it. The cursor stays at the end.
                mEtWifiPsw.setTransformationMethod(mCboxShowPwd.isChecked()
                        ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                mEtWifiPsw.setSelection(mEtWifiPsw.getText().length());
                break;
            case R.id.btn_add_dev_next_step:
                String ssid = mEtWifiSsid.getText().toString().trim();
                String wifiPsw = mEtWifiPsw.getText().toString();
                presenter.submitWifiConfig(ssid, wifiPsw);
                break;
            default:
                break;
        }
    }
}
