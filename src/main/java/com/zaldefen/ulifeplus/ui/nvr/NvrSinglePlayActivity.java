/*
 * Plays a single NVR channel full-size, with controls to record a clip, take a snapshot and open
 * the device's gallery. The device is looked up by the uid from the launch intent and bound to the
 * play view's single view, and a SoundPool holding four effects plays feedback sounds. Recording
 * state lives in isRecording and savedFileName: toggleRecord starts or stops depending on the
 * current state, and onPause stops a recording that is running. Portrait orientation shows the
 * toolbar and controls, and any other orientation hides them and switches to full screen.
 */
package com.zaldefen.ulifeplus.ui.nvr;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldefen.media.player.nvr.FourNvrPlayView;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.ui.setting.gallery.GalleryActivity;
import com.zaldefen.ulifeplus.util.FileUtils;
import com.zaldefen.ulifeplus.util.ScreenUtils;
import com.projectnursery.smartcameraplus.R;

public class NvrSinglePlayActivity extends BaseActivity<NvrFourPresenter> {


    FourNvrPlayView mNvrPlayView;
    TextView mRecordTv;
    TextView mSpeakTv;
    TextView mPhoneTv;
    TextView mRecordTips;
    Toolbar mToolBar;
    RelativeLayout mContentLayout;
    LinearLayout mControlLayout;


    private String uid;
    private String deviceName;
    private Device device;
    private SoundPool soundPool;
    private int camShotSoundId;
    private int recordSoundId;
    private int fwSoundId;
    private int gjSoundId;
    /**
     * The path is chosen when recording starts and reused when it stops, so the finished clip can
     * be added to the gallery.
     */
    private String savedFileName;
    /**
     * True between a start and a stop in toggleRecord; it is flipped at the end of every call.
     */
    private boolean isRecording;
    private int channel;

    /**
     * The argument is the current recording state, not the wanted one: true stops and false
     * starts. For example, with isRecording false a click starts recording and isRecording becomes
     * true.
     */
    private void toggleRecord(boolean isRecord) {
        if (isRecord) {
            mRecordTips.clearAnimation();
            mRecordTips.setVisibility(View.GONE);
            boolean saved = mNvrPlayView.getSingleView().stopRecording();
            // SoundPool.play with both volumes at 1, priority 0, loop 0 and rate 1 plays the
            // effect once at normal speed.
            soundPool.play(recordSoundId, 1, 1, 0, 0, 1);
            // The clip is added to the gallery and its path is shown only after stopRecording, and
            // only when a recording had started (the video played).
            if (saved) {
                FileUtils.addToGallery(this, savedFileName);
                showToast(getString(R.string.save_video_path) + savedFileName);
            }
            mRecordTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.record_select, 0, 0);

        } else {
            // The tips label pulses from full opacity down to 0.1 over 1500 ms and reverses
            // forever, until clearAnimation runs in the stop branch.
            AlphaAnimation aa = new AlphaAnimation(1, 0.1f);
            aa.setDuration(1500);
            aa.setRepeatCount(Animation.INFINITE);
            aa.setRepeatMode(Animation.REVERSE);
            mRecordTips.startAnimation(aa);
            mRecordTips.setVisibility(View.VISIBLE);
            soundPool.play(recordSoundId, 1, 1, 0, 0, 1);
            mRecordTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_record_pressed, 0, 0);
            savedFileName = FileUtils.getRecordPath(UlifeplusApp.instance.userInfo.userName, uid);
            mNvrPlayView.getSingleView().startRecording(savedFileName);
        }

        // The flag is flipped whatever stopRecording returned, so it stays in step with the button
        // icon even when nothing was saved.
        isRecording = !isRecording;
    }

    public static void start(Context context, String uid, String deviceName, int channel) {
        Intent intent = new Intent(context, NvrSinglePlayActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("deviceName", deviceName);
        intent.putExtra("channel", channel);
        context.startActivity(intent);
    }

    private void hideControls() {
        // Full screen is entered before the bars are hidden; showControls reverses both steps in
        // the opposite order.
        ScreenUtils.setFullScreen(true, this);

        mToolBar.setVisibility(View.GONE);
        mControlLayout.setVisibility(View.GONE);
    }

    private void showControls() {
        mToolBar.setVisibility(View.VISIBLE);
        mControlLayout.setVisibility(View.VISIBLE);
        ScreenUtils.setFullScreen(false, this);
    }

    @Override
    protected void handleIntent(Intent intent) {
        uid = intent.getStringExtra("uid");
        deviceName = intent.getStringExtra("deviceName");
        channel = intent.getIntExtra("channel", 0);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText(deviceName);
        device = DeviceManager.getInstance().getDevice(uid);

        mNvrPlayView.getSingleView().bindDevice(device, 0);
        // screenCount is the requested channel plus 4; for example, channel 2 gives 6.
        mNvrPlayView.screenCount = channel + 4;
        mNvrPlayView.setOneScreenType(device);
        // 音效加载
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
        camShotSoundId = soundPool.load(this, R.raw.cam_shot, 1);
        recordSoundId = soundPool.load(this, R.raw.record, 1);
        fwSoundId = soundPool.load(this, R.raw.fw, 1);
        gjSoundId = soundPool.load(this, R.raw.gj, 1);

        // The starting orientation sets the layout mode once, and later changes arrive through
        // onConfigurationChanged.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            showControls();
        } else {
            hideControls();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nvr_single;

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.e("nvrlog", "onConfigurationChanged: \u6253\u8721\u6253\u635e\u5927\u5927\u5927");

        // Same rule as initData: portrait shows the controls and any other orientation hides them.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            showControls();
        } else {
            hideControls();
        }
    }

    @Override
    protected void onDestroy() {
        // The pool is released before super.onDestroy and then set to null so it is freed only
        // once.
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // When the activity leaves the foreground, a running recording is stopped and its clip
        // saved, because toggleRecord(true) takes the stop branch.
        if (isRecording) {
            toggleRecord(isRecording);
        }

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.record_tv:
                toggleRecord(isRecording);
                break;
            case R.id.speak_tv:
                // The snapshot gets a new path built from the user name and uid, and is then added
                // to the gallery; startAudio takes it only while the video plays.
                String path = FileUtils.getSnapshotPath(UlifeplusApp.instance.userInfo.userName, uid);
                soundPool.play(camShotSoundId, 1, 1, 0, 0, 1);
                if (mNvrPlayView.getSingleView().startAudio(path)) {
                    FileUtils.addToGallery(this, path);
                    showToast(getString(R.string.save_pic_path) + path);
                }
                break;
            case R.id.phone_tv:
                // Opens GalleryActivity for this device's uid.
                GalleryActivity.start(this, uid);
                break;
        }
    }
}
