/*
 * Screen where the user enters the Wi-Fi name and password and picks a tone range before a camera
 * is added by sound. initData gives the notice a tappable tail that opens Wi-Fi settings, and it
 * wires up the password toggle and the SSID watcher. The presenter pushes the current SSID back
 * through showMessage. The next-step tap collects the fields and hands them to validateWifiConfig.
 */
package com.zaldefen.ulifeplus.ui.devadd.addvoice;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.projectnursery.smartcameraplus.R;

public class AddVoiceConfigWifiActivity extends BaseActivity<AddVoiceConfigWifiPresenter> implements AddVoiceConfigWifiView {

    TextView mTextTitle;
    TextView mTvNotice;
    EditText mEtWifiSsid;
    EditText mEtWifiPsw;
    CheckBox mCboxShowPwd;
    RadioGroup mRgHz;
    Button mBtnAddDevNextStep;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_voice_config_wifi;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTextTitle.setText(R.string.add_dev_by_voice);

        //点击快捷跳转
        String s = this.getString(R.string.add_dev_config_wifi);
        // Only the last s2.length() characters of the notice become the link, so the notice text
        // must end with the click text. For example, a 30-character notice and 6-character click
        // text give a span from 24 to 30.
        String s2 = this.getString(R.string.add_dev_config_wifi_click);
        int length = s2.length();
        SpannableString t = new SpannableString(s);
        t.setSpan(new WifiSettingsSpan(this), s.length() - length, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvNotice.append(t);
        mTvNotice.setMovementMethod(LinkMovementMethod.getInstance());
        mCboxShowPwd.setOnCheckedChangeListener(new PasswordVisibilityListener(this));
        mEtWifiSsid.addTextChangedListener(new SsidTextWatcher(this));
        // The higher range is preselected, so onClick sends 12000 unless the user switches it.
        mRgHz.check(R.id.rbtn_hz_max);
    }

    @Override
    protected void handleIntent(Intent intent) {

    }


    @Override
    public void showMessage(String ssid) {
        mEtWifiSsid.setText(ssid);
        // Moves the cursor after the filled-in name; this is skipped for a null or empty name,
        // which also avoids calling length on null.
        if (!TextUtils.isEmpty(ssid)) mEtWifiSsid.setSelection(ssid.length());
    }


    public void onClick() {
        // The name is trimmed, but the password is taken as typed, so any spaces count toward the
        // presenter's length checks.
        String ssid = mEtWifiSsid.getText().toString().trim();
        String wifiPsw = mEtWifiPsw.getText().toString();
        int checkId = mRgHz.getCheckedRadioButtonId();
        // Any choice other than rbtn_hz_max sends 1000, including no choice, where
        // getCheckedRadioButtonId returns -1.
        int hz = 1000;
        if (checkId == R.id.rbtn_hz_max) hz = 12000;
        presenter.validateWifiConfig(ssid, wifiPsw, hz);
    }
}
