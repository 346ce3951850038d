/*
 * Builds the device settings screen: it shows or hides setting sections from a device capability
 * record, mirrors device state onto toggle rows, and routes toggle changes and row clicks.
 * initData registers the toggles with this activity and asks the presenter to load settings and
 * record duration; the presenter answers through the DevSettingView callbacks such as showDevCap
 * and the set methods. Toggle changes go back to the presenter by view id, while row clicks open a
 * per-feature screen for presenter.deviceId. launch always opens the DevSettingActivityCM
 * subclass, which adjusts this layout.
 */
package com.zaldefen.ulifeplus.ui.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldefen.ulifeplus.entity.DevCap;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.ui.cloud.pay.PackageOrderActivity;
import com.zaldefen.ulifeplus.ui.play.PlayActivity;
import com.zaldefen.ulifeplus.ui.setting.alexa.AlexaActivity;
import com.zaldefen.ulifeplus.ui.setting.devinfo.DevInfoActivity;
import com.zaldefen.ulifeplus.ui.setting.gallery.GalleryActivity;
import com.zaldefen.ulifeplus.ui.setting.light.SettingLightActivity;
import com.zaldefen.ulifeplus.ui.setting.move.SettingMoveMotionActivity;
import com.zaldefen.ulifeplus.ui.setting.music.SoothingMusicActivity;
import com.zaldefen.ulifeplus.ui.setting.night.SettingNightActivity;
import com.zaldefen.ulifeplus.ui.setting.share.ShareActivity;
import com.zaldefen.ulifeplus.ui.setting.sound.SettingSoundMotionActivity;
import com.zaldefen.ulifeplus.ui.setting.temp.TempSettingActivity;
import com.zaldefen.ulifeplus.ui.setting.time.TimeSettingActivity;
import com.zaldefen.ulifeplus.ui.setting.wifi.WifiSettingActivity;
import com.zaldefen.ulifeplus.views.CommonItemMotionView;
import com.zaldefen.ulifeplus.views.SettingItemView;
import com.projectnursery.smartcameraplus.R;

public class DevSettingActivity extends BaseActivity<DevSettingPresenter> implements DevSettingView, SettingItemView.SettingItemCheckListener {
    /**
     * Intent extra key under which launch passes the device id.
     */
    private static final String EXTRA_DEVICE_ID = "EXTRA_DEVICE_ID";
    ImageView mBackImg;
    TextView mTextTitle;
    ImageView mRightImg;
    /**
     * The LinearLayout fields are whole sections shown or hidden together in showDevCap; the
     * SettingItemView fields are single rows inside them.
     */
    LinearLayout mLlPartCamera;
    SettingItemView mSivCameraSwitch;
    SettingItemView mSivMic;

    LinearLayout mLlPartHard;
    SettingItemView mSivNet;
    SettingItemView mSivLed;
    SettingItemView mSivNight;
    SettingItemView mSivMirror;
    LinearLayout mLlPartNorMotion;
    SettingItemView mSivMoveMotion;
    SettingItemView mSivAudioMotion;
    SettingItemView mSivPir;
    SettingItemView mSivTempAlarm;
    LinearLayout mLlPartLight;
    SettingItemView mSivLightTime;
    SettingItemView mSivSoothingMusic;
    SettingItemView mSivAlexa;
    SettingItemView mSivTimeSetting;
    SettingItemView mSivWifiSetting;
    LinearLayout mLlPartTf;
    SettingItemView mSivTfRecordClickItem;
    SettingItemView mSivTfRecord;
    CommonItemMotionView mCivRecordTime;
    SettingItemView mSivBgAudio;

    LinearLayout mLlPartInfo;
    LinearLayout mLlPartShare;
    SettingItemView mSivDevInfo;
    SettingItemView mSivGallery;
    SettingItemView mSivShare;

    LinearLayout mLlPartCloud;
    SettingItemView mSivCloud;
    LinearLayout mActivityDevSetting;
    SettingItemView mSivDelDev;

    public static void launch(Activity activity, String deviceId) {
        // Starts the DevSettingActivityCM subclass, not this class, so its overrides of
        // showDevCap, toggles, record time and clicks apply to screens opened through launch.
        Intent intent = new Intent(activity, DevSettingActivityCM.class);
        intent.putExtra(EXTRA_DEVICE_ID, deviceId);
        activity.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dev_setting;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBackImg.setImageResource(R.drawable.slt_tool_bar_back_arrow_bg);
        mTextTitle.setText(R.string.setting);
        mRightImg.setVisibility(View.GONE);

        // Only these seven toggles report to onItemCheckedChanged; other rows are not registered
        // for check changes here.
        mSivCameraSwitch.setOnCheckedChangeListener(this);
        mSivPir.setOnCheckedChangeListener(this);
        mSivMic.setOnCheckedChangeListener(this);
        mSivNet.setOnCheckedChangeListener(this);
        mSivTfRecord.setOnCheckedChangeListener(this);
        mSivLed.setOnCheckedChangeListener(this);
        mSivMirror.setOnCheckedChangeListener(this);

        // The record-time picker starts hidden; the CM subclass shows it again in showDevCap when
        // cap.isSupportRecord is true.
        mCivRecordTime.setVisibility(View.GONE);

        // Keep loadDevSettings before getRecordDuration: the former may create the device
        // commander that the latter uses.
        presenter.loadDevSettings();
        presenter.getRecordDuration();
    }

    @Override
    public void setPirEnabled(boolean enable) {
        // Reflects the value onto the TF-record toggle row.
        mSivTfRecord.setChecked(enable);
    }

    @Override
    public void setMicEnabled(boolean enable) {
        // Checks or unchecks the mirror row with the given value.
        mSivMirror.setChecked(enable);
    }

    @Override
    public void setDeviceName(String str) {
        // Shows the given text as the right-hand label of the cloud row.
        mSivCloud.setRightText(str);
    }

    @Override
    public void setRecordEnabled(boolean isEnable) {
        // Drives the mic toggle row.
        mSivMic.setChecked(isEnable);
    }

    /**
     * Does nothing here; the CM subclass maps the duration onto the record-time picker.
     */
    @Override
    public void setVideoMode(int recordTime) {

    }

    @Override
    public void hideLoading() {
        // Hides the light, camera, cloud, hardware and motion sections plus the TF-record, info,
        // gallery, TF-click and share items; showDevCap's null-capability branch uses this as its
        // hide-all step.
        mLlPartLight.setVisibility(View.GONE);
        mLlPartCamera.setVisibility(View.GONE);
        mLlPartCloud.setVisibility(View.GONE);
        mLlPartHard.setVisibility(View.GONE);
        mSivTfRecord.setVisibility(View.GONE);
        mLlPartInfo.setVisibility(View.GONE);
        mSivGallery.setVisibility(View.GONE);
        mSivTfRecordClickItem.setVisibility(View.GONE);
        mLlPartShare.setVisibility(View.GONE);
        mLlPartNorMotion.setVisibility(View.GONE);
    }

    @Override
    public void showDevCap(Device dev, DevCap cap) {
        if (cap == null) {//设备权限为空，隐藏所有
            hideLoading();

            // Without a capability record only share and device info come back; the time-setting
            // row is hidden separately because hideLoading does not cover it.
            mLlPartShare.setVisibility(View.VISIBLE);
            mLlPartInfo.setVisibility(View.VISIBLE);
            mSivTimeSetting.setVisibility(View.GONE);
        } else {
            // The Alexa row counts as supported if any one of the three Alexa-related flags is
            // set.
            boolean isSupportAlexa = cap.isSupportAlexaSkills || cap.isSupportEhco || cap.isSupportShow;
            Log.e("isSupportLullaby","isSupportAlexaSkills>>>"+cap.isSupportAlexaSkills);
            // Each section shows when at least one of its rows applies, and each row follows its
            // own flag; for example hasLightFlag false with isSupportLullaby true shows the
            // section holding only the soothing music row.
            if (cap.hasLightFlag || cap.isSupportLullaby || isSupportAlexa) {
                mLlPartLight.setVisibility(View.VISIBLE);
                mSivLightTime.setVisibility(cap.hasLightFlag ? View.VISIBLE : View.GONE);
                mSivSoothingMusic.setVisibility(cap.isSupportLullaby ? View.VISIBLE : View.GONE);
                mSivAlexa.setVisibility(isSupportAlexa ? View.VISIBLE : View.GONE);
            } else {
                mLlPartLight.setVisibility(View.GONE);
            }

            // Same pattern for the motion, sound, PIR and temperature alarm rows.
            if (cap.hasMotionDetection || cap.hasVoiceDetection || cap.hasPir || cap.hasTemp) {
                mLlPartNorMotion.setVisibility(View.VISIBLE);
                mSivMoveMotion.setVisibility(cap.hasMotionDetection?View.VISIBLE:View.GONE);
                mSivAudioMotion.setVisibility(cap.hasVoiceDetection?View.VISIBLE:View.GONE);
                mSivPir.setVisibility(cap.hasPir?View.VISIBLE:View.GONE);
                mSivTempAlarm.setVisibility(cap.hasTemp?View.VISIBLE:View.GONE);
            } else {
                mLlPartNorMotion.setVisibility(View.GONE);
            }

            if (cap.isSupportCamSw || cap.isSupportMicSw) {
                mLlPartCamera.setVisibility(View.VISIBLE);
                mSivCameraSwitch.setVisibility(cap.isSupportCamSw ? View.VISIBLE : View.GONE);
                mSivMic.setVisibility(cap.isSupportMicSw ? View.VISIBLE : View.GONE);
            } else {
                mLlPartCamera.setVisibility(View.GONE);
            }

            // The TF-record toggle follows the SD card flag alone, with no section-level check.
            mSivTfRecord.setVisibility(cap.hasSdCard ? View.VISIBLE : View.GONE);

            // With productType 2 and neither LED switch nor night vision, the hardware section is
            // hidden; any other productType always shows it, with the mirror row visible.
            if (cap.isSupportLedSw || cap.hasNightVison || dev.productType!=2) {
                mLlPartHard.setVisibility(View.VISIBLE);
                mSivLed.setVisibility(cap.isSupportLedSw ? View.VISIBLE : View.GONE);
                mSivNight.setVisibility(cap.hasNightVison ? View.VISIBLE : View.GONE);
                mSivMirror.setVisibility(dev.productType==2?View.GONE:View.VISIBLE);
            } else {
                mLlPartHard.setVisibility(View.GONE);
            }

            if (cap.isSupportTimeZone) {
                mSivTimeSetting.setVisibility(View.VISIBLE);
            } else {
                mSivTimeSetting.setVisibility(View.GONE);
            }

            // The cloud section follows isSupportCloud. The share, info, gallery and TF-click
            // items are not set in this branch, so they keep whatever visibility they already had.
            mLlPartCloud.setVisibility(cap.isSupportCloud ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onItemCheckedChanged(SettingItemView siv, boolean isChecked) {
        // Dispatches by view id to the presenter; ids without a case do nothing. The mirror toggle
        // maps to setVideoMode and the net toggle to onEmptyToggle.
        switch (siv.getId()) {
            case R.id.siv_camera_switch:
                presenter.setCamSwitch(isChecked);
                break;
            case R.id.siv_mic:
                presenter.setMicSwitch(isChecked);
                break;
            case R.id.siv_net:
                presenter.onEmptyToggle(isChecked);
                break;
            case R.id.siv_tf_record:
                presenter.setRecordSwitch(isChecked);
                break;
            case R.id.siv_led:
                presenter.setLedSwitch(isChecked);
                break;
            case R.id.siv_mirror:
                presenter.setVideoMode(isChecked);
                break;
            case R.id.siv_pir:
                presenter.setPirDetect(isChecked);
                break;
            default:
                break;
        }
    }

    @Override
    public void setLedEnabled(boolean isEnable) {
        // Reflects the value onto the PIR toggle row.
        mSivPir.setChecked(isEnable);
    }

    @Override
    public void setSwitchEnabled(boolean isEnable) {
        // Checks the camera switch row directly; the CM subclass inverts the value before calling
        // this.
        mSivCameraSwitch.setChecked(isEnable);
    }

    @Override
    public void setDevSwitch(boolean isEnable) {
        // Reflects the value onto the LED toggle row.
        mSivLed.setChecked(isEnable);
    }


    /**
     * Handles the back arrow and row clicks; each navigation case passes presenter.deviceId except
     * Alexa, which takes only the context.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img://返回
                // Back closes this screen and then opens the play screen for the same device.
                finish();
                PlayActivity.start(this, presenter.deviceId);
                break;
            case R.id.siv_light_time:
                SettingLightActivity.start(this, presenter.deviceId);
                break;
            case R.id.siv_soothing_music:
                SoothingMusicActivity.start(this, presenter.deviceId);
                break;
            case R.id.siv_alexa:
                AlexaActivity.start(this);
                break;
            case R.id.siv_wifi_setting:
                WifiSettingActivity.start(this, presenter.deviceId);
                break;
            case R.id.siv_time_setting:
                TimeSettingActivity.start(this, presenter.deviceId);
                break;
            case R.id.siv_move_motion:
                SettingMoveMotionActivity.start(this, presenter.deviceId);
                break;
            case R.id.siv_audio_motion:
                SettingSoundMotionActivity.start(this, presenter.deviceId);
                break;
            case R.id.siv_temp_alarm:
                TempSettingActivity.start(this, presenter.deviceId);
                break;
            case R.id.siv_night:
                SettingNightActivity.openNightSettings(this, presenter.deviceId);
                break;
            case R.id.siv_gallery://相册
                GalleryActivity.start(this, presenter.deviceId);
                break;
            case R.id.siv_dev_info:
                DevInfoActivity.launch(DevSettingActivity.this, presenter.deviceId);
                break;
            case R.id.siv_share:
                ShareActivity.start(DevSettingActivity.this, presenter.deviceId);
                break;
            case R.id.siv_cloud://我的云
                PackageOrderActivity.start(DevSettingActivity.this, presenter.deviceId);
                break;
            case R.id.siv_del_dev:
                // Deletion goes through a confirmation dialog; the positive button is bound to
                // ConfirmDeleteListener and the negative to CancelDeleteListener, both given this
                // activity.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.notice_care);
                builder.setMessage(R.string.sure_delete_device);
                builder.setPositiveButton(R.string.delete, new ConfirmDeleteListener(this));
                builder.setNegativeButton(R.string.cancel, new CancelDeleteListener(this));
                builder.show();
                break;
        }
    }
}
