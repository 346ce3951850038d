/*
 * First voice-add screen. It sets the title, and on next step it opens the Wi-Fi setup screen
 * without finishing itself, so pressing back returns here.
 */
package com.zaldefen.ulifeplus.ui.devadd.addvoice;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.projectnursery.smartcameraplus.R;

public class AddVoiceNoticeActivity extends BaseActivity {
    TextView mTextTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_voice_notice;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTextTitle.setText(R.string.add_dev_by_voice);
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    public void onClick() {
        openActivity(AddVoiceConfigWifiActivity.class);
    }
}
