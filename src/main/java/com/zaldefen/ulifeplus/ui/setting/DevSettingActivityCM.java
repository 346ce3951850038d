/*
 * Variant of the settings screen that launch opens. It adds the background-audio row, hides the
 * mic, TF section, LED and Wi-Fi rows after each capability update, and shows a record-time picker
 * for recording-capable devices. It also inverts the camera switch sense and sends back presses to
 * the play screen.
 */
package com.zaldefen.ulifeplus.ui.setting;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.zaldefen.ulifeplus.entity.DevCap;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.ui.play.PlayActivity;
import com.zaldefen.ulifeplus.ui.setting.bgaudio.BgAudioActivity;
import com.zaldefen.ulifeplus.views.SettingItemView;
import com.projectnursery.smartcameraplus.R;

public class DevSettingActivityCM extends DevSettingActivity {

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mSivBgAudio.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDevCap(Device dev, DevCap cap) {
        super.showDevCap(dev, cap);
        // Runs after super, so these rows stay hidden whatever the capabilities say; the hardware
        // section can still be visible with its LED row gone.
        mSivMic.setVisibility(View.GONE);
        mLlPartTf.setVisibility(View.GONE);
        mSivLed.setVisibility(View.GONE);
        mSivWifiSetting.setVisibility(View.GONE);
        if(cap!=null) {
            if (cap.isSupportRecord) {
                mCivRecordTime.setVisibility(View.VISIBLE);
                // A new listener is attached on every showDevCap call that reaches this line.
                mCivRecordTime.setOnItemSelectedListener(new RecordTimeListener(this));
            }
        }
    }

    @Override
    public void onItemCheckedChanged(SettingItemView siv, boolean isChecked) {
        // Camera switch sense is inverted: checked sends false. setSwitchEnabled inverts back, so the
        // toggle and device state stay paired.
        if (siv.getId() == R.id.siv_camera_switch) {
            presenter.setCamSwitch(!isChecked);
        } else {
            super.onItemCheckedChanged(siv, isChecked);
        }
    }

    @Override
    public void setSwitchEnabled(boolean isEnable) {
        // Example: the device reports true, so the camera row is shown unchecked.
        super.setSwitchEnabled(!isEnable);
    }

    @Override
    public void setVideoMode(int recordTime) {
        super.setVideoMode(recordTime);
        // Maps seconds to picker index: 30 to 0, 60 to 1, 90 to 2, and 0 or any other value to 3;
        // for example 60 gives position 1.
        int position=3;
        switch (recordTime){
            case 0:
                position=3;
                break;
            case 30:
                position=0;
                break;
            case 60:
                position=1;
                break;
            case 90:
                position=2;
                break;
        }
        mCivRecordTime.setItemType(position);
    }

    @Override
    public void onClick(View view) {
        // The parent's switch has no case for the background-audio id, so only the branch below
        // acts on it.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.siv_background_audio://背景音乐
                BgAudioActivity.start(this, presenter.deviceId);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back matches the toolbar back arrow by closing and reopening the play screen,
        // and the event is still passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            PlayActivity.start(this, presenter.deviceId);
        }
        return super.onKeyDown(keyCode, event);
    }
}
