/*
 * Settings screen for a device's sound-detection switch and level. initData wires the switch and
 * level views to this activity, shows the save text and asks the presenter for the current
 * setting. That setting comes back through setSoundSwitch and setMotionLevel. Saving sends the
 * switch state and level shown on screen to SettingSoundMotionPresenter.setAudioDetect. The
 * presenter then calls close on success, or restores the last confirmed values and keeps the save
 * text visible on failure. start launches SettingSoundMotionActivityCM with the device id extra.
 */
package com.zaldefen.ulifeplus.ui.setting.sound;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.views.MotionLevelView;
import com.zaldefen.ulifeplus.views.SettingItemView;
import com.projectnursery.smartcameraplus.R;

public class SettingSoundMotionActivity extends BaseActivity<SettingSoundMotionPresenter> implements SettingSoundMotionView, SettingItemView.SettingItemCheckListener, MotionLevelView.OnMotionLevelChangedListener {

    ImageView mBackImg;
    TextView mTextTitle;
    SettingItemView mSivSoundSwitch;
    MotionLevelView mMlvSound;
    ImageView mRightImg;
    TextView mRightText;

    public static void start(Activity activity, String devID) {
        Intent intent = new Intent(activity, SettingSoundMotionActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", devID);
        activity.startActivity(intent);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_sound;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBackImg.setImageResource(R.drawable.slt_tool_bar_back_arrow_bg);
        mTextTitle.setText(R.string.setting_audio_motion);
        mRightText.setText(R.string.save);
        // The save text is visible from the start, and the two change callbacks below only set it
        // visible again.
        mRightText.setVisibility(View.VISIBLE);
        mRightImg.setVisibility(View.GONE);
        mSivSoundSwitch.setOnCheckedChangeListener(this);
        mMlvSound.setOnMotionLevelChangedListener(this);
        presenter.getAudioDetect();
    }


    public void onClick(View view) {
        // Only the back image and save text ids act here; clicks from any other id do nothing in
        // this method.
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.right_text:
                saveSettings();
                break;
        }
    }


    @Override
    public void onItemCheckedChanged(SettingItemView view, boolean isChecked) {
        // Any switch change shows the save text, which stays until a successful save hides it.
        mRightText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLevelChanged(View v, int level) {
        mRightText.setVisibility(View.VISIBLE);
    }


    @Override
    public void close() {
        finish();
    }

    @Override
    public void setMotionLevel(int level) {
        mMlvSound.setLevel(level);
    }

    @Override
    public void setSoundSwitch(boolean on) {
        mSivSoundSwitch.setChecked(on);
    }

    @Override
    public void setRightTextHidden(boolean hidden) {
        mRightText.setVisibility(hidden?View.GONE:View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Sends the values currently on screen, not the presenter's last confirmed ones; for example,
     * switch on with level 50 makes the presenter send device level 2.
     */
    private void saveSettings() {
        presenter.setAudioDetect(mSivSoundSwitch.isChecked(),mMlvSound.getLevel());
    }

}
