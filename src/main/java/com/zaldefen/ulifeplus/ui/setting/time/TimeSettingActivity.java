/*
 * Screen with a title and two clickable views. back_img leaves through onBackPressed, and
 * btn_reset_time asks the presenter to reset the device time, while the presenter reports the
 * outcome.
 */
package com.zaldefen.ulifeplus.ui.setting.time;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.projectnursery.smartcameraplus.R;

public class TimeSettingActivity extends BaseActivity<TimeSettingPresenter>
        implements TimeSettingView {
    TextView mTextTitle;

    public static void start(Activity activity, String deviceId) {
        // Launches TimeSettingActivityCM, with the device id carried under the EXTRA_DEVICE_ID
        // key.
        Intent intent = new Intent(activity, TimeSettingActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        activity.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTextTitle.setText(getString(R.string.time_setting_page_title));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_time_setting;
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        // The back image goes back, the reset button triggers the reset, and any other id is
        // ignored.
        if (id != R.id.back_img) {
            if (id == R.id.btn_reset_time) {
                presenter.resetDeviceTime();
            }
        } else {
            onBackPressed();
        }
    }
}
