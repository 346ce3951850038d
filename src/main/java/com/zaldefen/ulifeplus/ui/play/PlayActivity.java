/*
 * Shows one camera's live stream in a MultiVideoPlayView. Its buttons drive that view's single
 * player for sound, talk, snapshot, recording, PTZ, stream quality and lullaby, and they also call
 * the presenter. The presenter answers through the PlayView callbacks (setLoading,
 * setPlayControls, onDeviceLoaded, setMuted and others), which enable controls from the device's
 * DevCap and switch the layout between the framed and full-screen forms. The activity posts itself
 * as a Runnable on mHandler to hide the overlay controls three seconds after they appear. initData
 * must run before the other callbacks because it creates mHandler and soundPool, which they use.
 */
package com.zaldefen.ulifeplus.ui.play;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.media.player.MultiVideoPlayView;
import com.zaldefen.ulifeplus.adapter.base.BaseRecyclerAdapter;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.entity.DevCap;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.util.FileUtils;
import com.zaldefen.ulifeplus.util.ScreenUtils;
import com.zaldefen.ulifeplus.util.ToastUtils;
import com.zaldefen.ulifeplus.ui.backplay.date.BackPlayDatesActivity;
import com.zaldefen.ulifeplus.ui.cloud.play.CloudPlayActivity;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.ui.setting.DevSettingActivity;
import com.zaldefen.ulifeplus.views.BaseDialog;
import com.zaldefen.ulifeplus.views.EnableLinearLayout;
import com.zaldefen.ulifeplus.views.PtzWheelView;
import com.zaldefen.ulifeplus.views.StateButton;
import com.zaldefen.ulifeplus.views.TalkSendStatusView;
import com.zaldefen.ulifeplus.views.VideoQualityView;
import com.projectnursery.smartcameraplus.R;
import debug.log.core.impl.AppLogger;
import base.core.player.type.MediaFrameType;
import base.core.player.type.PlayRecordEvent;

import java.util.List;

/**
 * Implements Runnable so that the same instance can be posted to mHandler and removed again with
 * removeCallbacks(this). This lets only one auto-hide task stay pending at a time.
 */
public class PlayActivity extends BaseActivity<PlayPresenter> implements PlayView, MultiVideoPlayView.OnAddDevPlayListener, PtzWheelView.PtzEventListener, View.OnTouchListener, Runnable, AudioManager.OnAudioFocusChangeListener {

   TextView mTextTitle;
   ImageView mBackImg, mRightImg;
   Toolbar mToolBar;
   RelativeLayout mRlPlay;
   /**
    * Nearly every action goes through getSingleView() on this view, so a single device is played
    * at a time.
    */
   MultiVideoPlayView mMutilViewPlayView;
   StateButton mSbCapture, mSbAudio, mSbSpeaker;
   ImageView mIvChangeScreen;
   TalkSendStatusView mTalkStatusView;
   EnableLinearLayout mLlVideoQuality, mLlPlayPtz;
   LinearLayout mLlPlayCtrl, mLlAddDevContent;
   TextView mTvCameraStatus;
   LinearLayout mLlPlaySpeakContent, mLlPtzRooter, mLlRightCtrl,mLlRightMusic;
   PtzWheelView mRlPlayPtzContent;
   ImageButton mIbtnPlayPtz, mIbtnPlayRecord, mIbtnPlayBackFile;
   VideoQualityView mTvVideoQuality;
   FrameLayout mFlPlayBottomContent;
   RecyclerView mRvAddDev;
   RelativeLayout mRlDevSwitch;
    ImageView mIvSoothingMusic;
    /**
     * Created in showDeviceList. slideAddDevPanel calls notifyDataSetChanged on it, so the device
     * list must have been delivered before the panel is slid.
     */
    BaseRecyclerAdapter<Device> adapter;
    /**
     * Stays 0 unless ScreenUtils.hasNoNavigationKeys returns true in initData. setMuted(false)
     * uses it as the end margin of the right-hand control columns.
     */
    private int navBarHeight;
    /**
     * Bound to the main looper so that posted tasks (run and SoundPlayRunnable) touch views on the
     * UI thread.
     */
    protected Handler mHandler;
    /**
     * The delay after which run hides the overlay controls. setLoading, onAddDevCancel and the
     * lullaby button schedule run with it.
     */
    private final int hideDelayMillis = 3000;
    /**
     * Created with room for 10 simultaneous streams. SoundPool loads samples asynchronously, so a
     * play call made right after load may produce no sound.
     */
    protected SoundPool soundPool;
    protected int gjSoundId, fwSoundId;
    private int camShotSoundId, recordSoundId ;
    /**
     * Assigned in onStart and read again in onDestroy to abandon the audio focus requested there.
     */
    private AudioManager audioManager;

    /**
     * Launches PlayActivityCM, not this class, and passes the device id as the EXTRA_DEVICE_ID
     * extra.
     */
    public static void start(Activity activity, String deviceId) {
        Intent intent = new Intent(activity, PlayActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        activity.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Creates the handler before any callback can post the auto-hide task or the delayed
        // sound.
        mHandler = new Handler(Looper.getMainLooper());
        mRightImg.setVisibility(View.VISIBLE);
        mBackImg.setImageResource(R.drawable.slt_tool_bar_back_arrow_bg);
        mRightImg.setImageResource(R.drawable.slt_tool_bar_setting_bg);
        // A device with productType 2 loses the settings icon, PTZ, quality selection and the
        // rotate button. A missing device keeps them all.
        Device deviceFromUid = DeviceManager.getInstance().getDevice(presenter.deviceId);
        if (deviceFromUid != null) {
            if (deviceFromUid.productType == 2) {
                mRightImg.setVisibility(View.INVISIBLE);
                mLlPlayPtz.disable();
                mLlVideoQuality.disable();
                mIvChangeScreen.setVisibility(View.INVISIBLE);
            }
        }
        // The height is read only when the helper returns true. Otherwise navBarHeight keeps its
        // default of 0.
        boolean hasNav = ScreenUtils.hasNoNavigationKeys(this);
        AppLogger.log("status", "status=" + hasNav);
        if (hasNav) {
            navBarHeight = ScreenUtils.getNavigationBarHeight(this);
            AppLogger.log("status", "mDhHeight=" + navBarHeight);
        }

        Point size = AppUtils.getScreenSize(this);
        // The player area is sized to width × aspectRatio. For example, a screen 1080 px wide
        // gives (int)(1080 × 2/3) = 720 px. aspectRatio is a field initializer, so it is already
        // set when this runs.
        mRlPlay.getLayoutParams().height = (int) (size.x * aspectRatio);
        // Stays disabled until onAddDevCapability reports a DevCap with hasPtz.
        mIbtnPlayPtz.setEnabled(false);

        mRlDevSwitch.setVisibility(View.INVISIBLE);
        mLlPlaySpeakContent.setVisibility(View.VISIBLE);
        mLlPtzRooter.setVisibility(View.INVISIBLE);

        // The speaker button gets a touch listener and no click handling, so pressing and
        // releasing it drives setRecordEnabled through onTouch.
        mRlPlayPtzContent.setOnPtzEventListener(this);
        mSbSpeaker.setOnTouchListener(this);
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
        camShotSoundId = soundPool.load(this, R.raw.cam_shot, 1);
        recordSoundId = soundPool.load(this, R.raw.record, 1);
        fwSoundId = soundPool.load(this, R.raw.fw, 1);
        gjSoundId = soundPool.load(this, R.raw.gj, 1);


        // These bitmaps are decoded only to read their heights for setImageParams. They are
        // recycled a few lines below, once both heights have been used.
        Bitmap off = BitmapFactory.decodeResource(getResources(), R.drawable.ic_play_audio_off_nor);
        Bitmap speak = BitmapFactory.decodeResource(getResources(), R.drawable.ic_play_speak_nor);
        mSbAudio.setImageResources(R.drawable.slt_play_audio_on, R.drawable.slt_play_audio_on);
        mSbAudio.setImageParams(off.getHeight(), 6, -2);
        mSbAudio.setText(R.string.sheng_ying);
        mSbAudio.setNeedLoading(false);

        mSbCapture.setImageResources(R.drawable.slt_play_capture, R.drawable.slt_play_capture);
        mSbCapture.setImageParams(off.getHeight(), 6, -2);
        mSbCapture.setText(R.string.pai_zhao);
        mSbCapture.setNeedLoading(false);

        mSbSpeaker.setImageResources(R.drawable.slt_play_speaker, R.drawable.slt_play_speaker);
        mSbSpeaker.setImageParams(speak.getHeight(), 6, -2);
        mSbSpeaker.setText(R.string.dui_jiang);
        off.recycle();
        speak.recycle();
        mIvSoothingMusic.setVisibility(View.INVISIBLE);

        mMutilViewPlayView.setOnAddDevPlayListener(this);

        // Makes the presenter start from the non-full-screen state before the device list loads
        // and the control mode is chosen from the current orientation.
        presenter.notifyFullScreen(false);

        presenter.loadAddableDevices();
        presenter.setControlMode(getResources().getConfiguration().orientation);
    }

    @Override
    public void showDeviceList(List<Device> deviceList) {
        // Builds a new adapter on each call, which replaces the previous list and click listener.
        adapter = new PlayDeviceAdapter(this, this, R.layout.item_play_add_dev_list, deviceList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRvAddDev.setLayoutManager(linearLayoutManager);
        mRvAddDev.setAdapter(adapter);
        adapter.setOnItemClickListener(new PlayItemClickListener(this));
    }

    @Override
    public void showError(String error) {
        // Treats the string as the path of a saved picture: it plays the shutter sound, clears the
        // capture button's spinner and passes the path to startTalk. It then asks the gallery to
        // index the path and shows a toast with the save location, using ToastUtils in the rca
        // build and showToast otherwise.
        soundPool.play(camShotSoundId, 1f, 1f, 0, 0, 1);
        mSbCapture.setLoading(false);
        mMutilViewPlayView.getSingleView().startTalk(error);
        FileUtils.notifyGallery(this, error);
        if (getResources().getBoolean(R.bool.is_rca)) {
            ToastUtils.show(this, getString(R.string.save_pic_path) + error);
        } else {
            showToast(getString(R.string.save_pic_path) + error);
        }

    }

    @Override
    public void onBackPressed() {
        // At screen type 10 with a bound device, Back asks the presenter to rotate back instead of
        // leaving. In every other case the screen returns to MainActivityCM and finishes.
        if (mMutilViewPlayView.getScreenType() == 10 && mMutilViewPlayView.getSingleView().getDevice() != null) {
            presenter.toggleOrientation(false);
        } else {
            openActivityAndFinish(MainActivityCM.class);
        }

    }

    @Override
    protected int getLayoutId() {
        // The keep-screen-on and adjust-pan window flags are set here, next to returning the
        // layout id.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_play;
    }

    /**
     * Left empty, so new intents are handled only in onNewIntent.
     */
    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    public void setRecording(boolean isRecord) {
        if (isRecord) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            soundPool.play(fwSoundId, 0.1f, 0.1f, 0, 0, 1);
            mSbSpeaker.setLoading(true);
            if (mMutilViewPlayView.getSingleView().startMic()) {
                mTalkStatusView.showTalking();
            } else {
                mTalkStatusView.showWaiting();
            }

            // While talking starts, any audio status other than 31 shows the sound-off icon and
            // calls stopTalk on the player.
            if (mMutilViewPlayView.getSingleView().getAudioStatus() != 31) {
                mSbAudio.setImageResource(R.drawable.slt_play_audio_off);
                mMutilViewPlayView.getSingleView().stopTalk();
            }

        } else {
            mSbSpeaker.setLoading(false);
            mTalkStatusView.hide();
            mMutilViewPlayView.getSingleView().stopMic();
            // On stop, audio status 31 keeps the off icon. Any other status shows the on icon and
            // stops the player's audio.
            if (mMutilViewPlayView.getSingleView().getAudioStatus() == 31) {
                mSbAudio.setImageResource(R.drawable.slt_play_audio_off);
            } else {
                mSbAudio.setImageResource(R.drawable.slt_play_audio_on);
                mMutilViewPlayView.getSingleView().stopAudio();
            }
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            mHandler.postDelayed(new SoundPlayRunnable(this), 200);
        }
    }

    /**
     * Slides the device panel to +width when showing and to -width when hiding, over 200 ms. For
     * example, a measured width of 300 gives translationX 300 or -300. Before the panel is laid
     * out its measured width is 0, so nothing moves.
     */
    public void slideAddDevPanel(boolean isShow) {
        adapter.notifyDataSetChanged();
        boolean isHide = !isShow;
        int width = mLlAddDevContent.getMeasuredWidth();
        if (isHide) {
            width = -width;
        }
        android.animation.ObjectAnimator objectAnimator = android.animation.ObjectAnimator.ofFloat(mLlAddDevContent, "translationX", new float[]{width});
        objectAnimator.setDuration(200);
        objectAnimator.start();

    }

    @Override
    public void onAddDevBegin() {
        // Opens the device panel when adding a device begins.
        slideAddDevPanel(true);
    }

    @Override
    public boolean handleResult(boolean isBegin, String path, boolean isTaking) {
        if (isBegin) {
            soundPool.play(recordSoundId, 1f, 1f, 0, 0, 1);
            boolean isSucceed = mMutilViewPlayView.getSingleView().startPlayback(path);
            mIbtnPlayRecord.setSelected(isSucceed);
            if (!isSucceed) {
                showToast(getString(R.string.record_start_failed));
            }
            return isSucceed;
        } else {
            mIbtnPlayRecord.setSelected(false);
            // The recorded time is read before stopRecording so that a zero-length recording is
            // reported as not saved.
            boolean isSaved = mMutilViewPlayView.getSingleView().getRecordTime() > 0;
            mMutilViewPlayView.getSingleView().stopRecording();
            if (!isTaking && isSaved) {
                soundPool.play(recordSoundId, 1f, 1f, 0, 0, 1);
                showToast(getString(R.string.save_video_path) + path);
            }
            return isSaved;
        }
    }

    @Override
    public void dismissDialog() {
        mMutilViewPlayView.setScreenType(10);
        mLlPlayCtrl.setVisibility(View.INVISIBLE);
        mLlRightCtrl.setVisibility(View.INVISIBLE);
        mLlRightMusic.setVisibility(mIvSoothingMusic.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.GONE);
    }

    @Override
    public void setLoading(boolean isPlay) {
        AppLogger.log("s_play", "play=" + isPlay);
        if (isPlay) {
            Device deviceFromUid = DeviceManager.getInstance().getDevice(presenter.deviceId);
            DevCap devCap = deviceFromUid == null ? null : deviceFromUid.getDevCap();
            mSbAudio.setEnabled(devCap == null ? false : devCap.hasMic);
            mSbSpeaker.setEnabled(devCap == null ? false : devCap.hasSpeaker);
            mIvSoothingMusic.setEnabled(devCap == null ? false : devCap.isSupportLullaby);
            mSbCapture.setEnabled(true);
            mRlPlayPtzContent.setEnabled(true);
            mIbtnPlayRecord.setEnabled(true);
            mTvVideoQuality.setEnabled(true);
            // Without PTZ support the PTZ panel is removed and the speak panel is shown in its
            // place.
            if (devCap == null || !devCap.hasPtz) {
                mLlPtzRooter.setVisibility(View.GONE);
                mLlPlaySpeakContent.setVisibility(View.VISIBLE);
            }
            mRlDevSwitch.setVisibility(View.INVISIBLE);
            // At screen type 11 the overlay controls are shown and the auto-hide task is
            // scheduled. The music column is hidden in the voxx and rca builds and otherwise
            // follows isSupportLullaby.
            if (mMutilViewPlayView.getScreenType() == 11) {
                if (getResources().getBoolean(R.bool.is_voxx) || getResources().getBoolean(R.bool.is_rca)) {
                    mLlRightMusic.setVisibility(View.GONE);
                } else {
                    mLlRightMusic.setVisibility(devCap == null ? View.INVISIBLE : devCap.isSupportLullaby ? View.VISIBLE : View.INVISIBLE);
                }
                mLlPlayCtrl.setVisibility(View.VISIBLE);
                mLlRightCtrl.setVisibility(View.VISIBLE);
                mHandler.postDelayed(this,hideDelayMillis);
                mSbAudio.setImageResource(R.drawable.slt_play_audio_on);
            }
            // When the presenter has the speaker on, playback starts audio through
            // setFullScreen(true).
            if (presenter.speakerEnabled) {
                setFullScreen(true);
            }
        } else {
            mSbAudio.setEnabled(false);
            mSbCapture.setEnabled(false);
            mSbSpeaker.setEnabled(false);
            mRlPlayPtzContent.setEnabled(false);
            mIvSoothingMusic.setEnabled(false);
            mLlPlayCtrl.setVisibility(View.GONE);
            mLlRightCtrl.setVisibility(View.GONE);
            mIbtnPlayRecord.setEnabled(false);
            mTvVideoQuality.setEnabled(false);
            mLlPtzRooter.setVisibility(View.GONE);
            mLlPlaySpeakContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empty. setPlayControls calls it when a device is added but not playing.
     */
    public void onStreamReady() {
    }

    @Override
    public void setMuted(boolean isSpeaker) {
        RelativeLayout.LayoutParams layoutParams;
        if (isSpeaker) {
            AppUtils.setFullScreen(this,false);
            AppUtils.setImmersiveMode(this,true);
            Point size = AppUtils.getScreenSize(this);
            mRlPlay.getLayoutParams().height = (int) (size.x * aspectRatio);
            mToolBar.setVisibility(View.VISIBLE);
            mFlPlayBottomContent.setVisibility(View.VISIBLE);
            mLlPlayPtz.setVisibility(View.VISIBLE);
            layoutParams = (RelativeLayout.LayoutParams) mLlRightMusic.getLayoutParams();
            layoutParams.setMarginEnd(0);
            mLlRightMusic.setLayoutParams(layoutParams);
            layoutParams = (RelativeLayout.LayoutParams) mLlRightCtrl.getLayoutParams();
            layoutParams.setMarginEnd(0);
        } else {
            AppUtils.setFullScreen(this,true);
            AppUtils.setImmersiveMode(this,false);
            mRlPlay.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            mToolBar.setVisibility(View.GONE);
            mFlPlayBottomContent.setVisibility(View.GONE);
            mLlPlayPtz.setVisibility(View.GONE);
            layoutParams = (RelativeLayout.LayoutParams) mLlRightMusic.getLayoutParams();
            layoutParams.setMarginEnd(navBarHeight);
            mLlRightMusic.setLayoutParams(layoutParams);
            layoutParams = (RelativeLayout.LayoutParams) mLlRightCtrl.getLayoutParams();
            layoutParams.setMarginEnd(navBarHeight);
        }
        // Both branches leave layoutParams pointing at mLlRightCtrl's params, so this single call
        // applies the right-control margin for either case.
        mLlRightCtrl.setLayoutParams(layoutParams);
        AppLogger.log("daohan", "mDhHeight=" + navBarHeight);
    }

    @Override
    public void setFullScreen(boolean speaker) {
        if (speaker) {
            mSbAudio.setLoading(true);
            mMutilViewPlayView.getSingleView().startAudio();
        } else {
            mSbAudio.setLoading(false);
            mMutilViewPlayView.getSingleView().stopLoad();
        }
    }

    @Override
    public void showEmptyView() {
        slideAddDevPanel(false);
        mMutilViewPlayView.setScreenType(11);
    }

    @Override
    public void setPlayControls(boolean isAdd, boolean isPlay) {
        if (!isAdd || !isPlay) {
            if (!isAdd) {
                mRlDevSwitch.setVisibility(View.VISIBLE);
                mTvCameraStatus.setText(R.string.dev_camera_already_offline);
            } else if (!isPlay) {
                onStreamReady();
            }
        } else {
            mMutilViewPlayView.getSingleView().resume();
            mMutilViewPlayView.getSingleView().startStream();
            mMutilViewPlayView.getSingleView().startAudio();
            mSbAudio.setImageResource(R.drawable.slt_play_audio_on);
            presenter.bindDevice();
        }
    }

    @Override
    public void showVideo() {
        mMutilViewPlayView.getSingleView().resume();
        mMutilViewPlayView.getSingleView().startStream();
    }

    @Override
    public void onAddDevLoading(boolean isLoading) {
        presenter.notifyFullScreen(isLoading);
    }

    @Override
    public void onAddDevError(int errCode) {
        // maps the wheel position to the PTZ command sent on channel 0
        switch (errCode) {
            case 0:
                mMutilViewPlayView.getSingleView().getDevice().getConnection().ptzControl(0, 1);
                break;
            case 1:
                mMutilViewPlayView.getSingleView().getDevice().getConnection().ptzControl(0, 2);
                break;
            case 2:
                mMutilViewPlayView.getSingleView().getDevice().getConnection().ptzControl(0, 3);
                break;
            case 3:
                mMutilViewPlayView.getSingleView().getDevice().getConnection().ptzControl(0, 6);
                break;
        }

    }

    @Override
    public void onAddDevResult(DevResult devResult) {
        DevResult.DevCmd devCmd = devResult.getDevCmd();
        int resultCode = devResult.getResponseCode();
        if (DevResult.DevCmd.startTalk == devCmd) {
            // Talk results are ignored while the talk status is 53. Otherwise code 0 shows the
            // talking indicator and any other code shows a failure toast.
            if (mMutilViewPlayView.getSingleView().getTalkStatus() != 53) {
                if (resultCode == 0) {
                    mTalkStatusView.showTalking();
                } else {
                    showToast(getString(R.string.talk_open_falied));
                }
            }
        } else if (DevResult.DevCmd.sendSpeakFile == devCmd) {
            if (resultCode != 0) {
                showToast(getString(R.string.send_talk_file_failed));
            }
        } else if (DevResult.DevCmd.startVideo == devCmd) {
            // Code -1029 from startVideo shows the confirm dialog. The dialog is created on the
            // first such result and reused afterwards.
            if (resultCode == -1029) {
                if (passwordDialog == null){
                    passwordDialog = new PlayConfirmDialog(this, this, ((PlayPresenter) presenter).deviceId);
                }
                passwordDialog.show();
            }
        }
    }

    /**
     * Null until the first -1029 startVideo result. It is then kept, so repeated results show the
     * same dialog.
     */
    BaseDialog passwordDialog;

    @Override
    public void onAddDevCancel() {
        slideAddDevPanel(false);
        mHandler.removeCallbacks(this);
        boolean isShown = mLlPlayCtrl.getVisibility() == View.VISIBLE;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (11 == mMutilViewPlayView.getScreenType()) {

                // At screen type 11 in landscape, immersive mode is turned on when the controls
                // are hidden and off when they are shown. The code then goes on to toggle the
                // controls below.
                AppUtils.setImmersiveMode(this, !isShown);
            }
            if (10 == mMutilViewPlayView.getScreenType()) {
                // This is true when the hide-navigation flag is not set, meaning the bar is
                // currently showing. Immersive mode is then switched to the opposite of this
                // value.
                boolean hideNavigationBar = (getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0;
                AppUtils.setImmersiveMode(this, !hideNavigationBar);
                if (!isShown) {
                    mHandler.postDelayed(this, hideDelayMillis);
                }
                return;
            }
        }
        // Visible controls are hidden. The music column stays visible only while the lullaby is
        // selected.
        if (mLlPlayCtrl.getVisibility() == View.VISIBLE) {
            mLlPlayCtrl.setVisibility(View.INVISIBLE);
            mLlRightCtrl.setVisibility(View.INVISIBLE);
            if (mIvSoothingMusic.getVisibility() == View.VISIBLE) {
                mLlRightMusic.setVisibility(mIvSoothingMusic.isSelected() ? View.VISIBLE : View.INVISIBLE);
            }
        } else {
            // Controls reappear only when the device's camSwitchStatus is 1. The device is
            // expected to exist here, because its field is read without a null check.
            Device deviceFromUid = DeviceManager.getInstance().getDevice(presenter.deviceId);
            if (deviceFromUid.camSwitchStatus == 1) {
                mLlPlayCtrl.bringToFront();
                mLlPlayCtrl.setVisibility(View.VISIBLE);
                mLlRightCtrl.bringToFront();
                mLlRightCtrl.setVisibility(View.VISIBLE);
            }
            if (mIvSoothingMusic.getVisibility() == View.VISIBLE) {
                mLlRightMusic.bringToFront();
                mLlRightMusic.setVisibility(View.VISIBLE);
            }

            // Reopened controls are hidden again after hideDelayMillis.
            mHandler.postDelayed(this,hideDelayMillis);
        }
    }
    /**
     * Evaluates to about 0.667. Both initData and setMuted(true) multiply the screen width by it
     * to get the player height.
     */
    float aspectRatio = 2f / 3;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.e("onConfigurationChanged", "onConfigurationChanged>>>>>");
        presenter.setControlMode(newConfig.orientation);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume + 1, AudioManager.FLAG_SHOW_UI);
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume - 1, AudioManager.FLAG_SHOW_UI);
                break;
            case KeyEvent.KEYCODE_BACK:
                onBackPressed();
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When checkIntentDevice returns false, every player view is stopped and the device list
        // is reloaded for the new intent.
        boolean isEmpty = presenter.checkIntentDevice();
        if (!isEmpty) {
            mMutilViewPlayView.stopAllViews();
            presenter.loadAddableDevices();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (mMutilViewPlayView != null && presenter != null && mMutilViewPlayView.getSingleView().getDevice() != null) {
            if (!presenter.isSettingEnabled()) {
                mMutilViewPlayView.getSingleView().pause();
                mMutilViewPlayView.getSingleView().stopLive();
            }
            if (mMutilViewPlayView.getSingleView().getRecordStatus() != 41) {
                presenter.saveCapture(true, true);
            }
        }
    }

    @Override
    public void run() {
        int screenType = mMutilViewPlayView.getScreenType();
        if (mMutilViewPlayView != null && 11 == screenType) {
            mLlPlayCtrl.setVisibility(View.INVISIBLE);
            mLlRightCtrl.setVisibility(View.INVISIBLE);
            if (mIvSoothingMusic.getVisibility() == View.VISIBLE) {
                mLlRightMusic.setVisibility(mIvSoothingMusic.isSelected() ? View.VISIBLE : View.INVISIBLE);
            }
        }
        boolean hideNavigationBar = (getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0;
        if (10 == screenType && hideNavigationBar) {
            AppUtils.setImmersiveMode(this, false);
        } else if (11 == screenType && !hideNavigationBar) {
            AppUtils.setImmersiveMode(this, true);
        }
    }

    /**
     * Dispatches by view id. Each case either calls the presenter or drives the single player
     * directly.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                openActivityAndFinish(MainActivityCM.class);
                break;
            case R.id.right_img:
                // The screen finishes before the device settings screen is launched.
                finish();
                DevSettingActivity.launch(this, ((PlayPresenter) presenter).deviceId);
                break;
            case R.id.ibtn_play_ptz:
                if (mLlPtzRooter.getVisibility() == View.VISIBLE) {
                    mLlPtzRooter.setVisibility(View.GONE);
                    mLlPlaySpeakContent.setVisibility(View.VISIBLE);
                } else {
                    mLlPlaySpeakContent.setVisibility(View.GONE);
                    mLlPtzRooter.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ibtn_play_record:
                int recordStatus = mMutilViewPlayView.getSingleView().getRecordStatus();
                // The capture toggle receives whether the record status is 40.
                presenter.toggleCapture(recordStatus == 40);
                break;
            case R.id.ibtn_play_back_file:
                Device device1 = DeviceManager.getInstance().getDevice(presenter.deviceId);
                // A device with isSupportTF opens CloudPlayActivity with fixed arguments. Any
                // other device opens BackPlayDatesActivity. In both cases the live stream is
                // stopped.
                if (device1.isSupportTF) {
                    CloudPlayActivity.startPlayActivity(this, device1.deviceUid,
                            0,
                            2,
                            1,
                            false, true, -1L);
                } else {
                    BackPlayDatesActivity.start(this, presenter.deviceId);
                }
                mMutilViewPlayView.getSingleView().stopLive();
                break;
            case R.id.sb_audio:
                int audioStatus = mMutilViewPlayView.getSingleView().getAudioStatus();
                // Audio status 31 turns the speaker on and starts audio. Any other status turns it
                // off and calls stopLoad.
                presenter.setSpeakerEnabled(audioStatus == 31);
                if (audioStatus == 31) {
                    mMutilViewPlayView.getSingleView().startAudio();
                    mSbAudio.setImageResource(R.drawable.slt_play_audio_on);
                } else {
                    mMutilViewPlayView.getSingleView().stopLoad();
                    mSbAudio.setImageResource(R.drawable.slt_play_audio_off);
                }
                break;
            case R.id.sb_capture:
                presenter.takeSnapshot();
                break;
            case R.id.tv_video_quality:
                int status = mTvVideoQuality.getVideoQuality();
                // Quality alternates between 0 and 1 on both the label and the stream. Any other
                // value is left unchanged.
                if (status == 0) {
                    mTvVideoQuality.setVideoQuality(1);
                    mMutilViewPlayView.getSingleView().setStreamQuality(1);
                } else if (1 == status) {
                    mTvVideoQuality.setVideoQuality(0);
                    mMutilViewPlayView.getSingleView().setStreamQuality(0);
                }
                break;
            case R.id.iv_change_screen:
                presenter.setSpeakerEnabled(false);
                presenter.toggleOrientation(true);
                break;
            case R.id.iv_soothingMusic:
                // The selected state tracks whether the lullaby is playing. Stopping it restarts
                // the auto-hide timer. Starting it returns early, so the controls stay up and run
                // later keeps the music column visible.
                if (mIvSoothingMusic.isSelected()) {
                    mMutilViewPlayView.getSingleView().getDevice().getConnection().stopLullaby(0);
                } else
                    mMutilViewPlayView.getSingleView().getDevice().getConnection().playLullaby(0);
                mIvSoothingMusic.setSelected(!mIvSoothingMusic.isSelected());
                if (mIvSoothingMusic.isSelected()) {
                    return;
                }
                mHandler.removeCallbacks(this);
                mHandler.postDelayed(this,hideDelayMillis);
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (soundPool != null) {
            soundPool.release();
        }
        if (mMutilViewPlayView != null) {
            mMutilViewPlayView.stopAllViews();
        }
        if (mHandler != null) {
            mHandler.removeCallbacks(this);
        }
        audioManager.abandonAudioFocus(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.notifyFullScreen(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            // The device's camera switch status is queried again every time this screen
            // resumes.
            presenter.queryDevSwitch();
        }

    }

    @Override
    public void onDeviceLoaded(Device device) {
        mMutilViewPlayView.getSingleView().setDevice(device, 0);
        mMutilViewPlayView.setScreenType(11);
        mMutilViewPlayView.getSingleView().setVideoMode(11);
        boolean isOnline = device.isOnline;
        if (isOnline) {
            mMutilViewPlayView.getSingleView().startStream();
            mRlDevSwitch.setVisibility(View.INVISIBLE);
        } else {
            mRlDevSwitch.setVisibility(View.VISIBLE);
            mTvCameraStatus.setText(R.string.dev_camera_already_offline);
        }
    }

    @Override
    public void onDeviceChanged(Device device) {
        mTextTitle.setText(device.deviceName);
    }

    @Override
    public void onAddDevCapability(String i, DevCap devCap) {
        AppLogger.log("Cap", "devCap:" + devCap);
        DevCap cap = mMutilViewPlayView.getSingleView().devCap;
        if (cap != null) {
            mIbtnPlayPtz.setEnabled(cap.hasPtz);
            if (!cap.hasPtz) {
                mLlPlayPtz.disable();
            }
            if (mTvVideoQuality.isEnabled()) {
                mSbSpeaker.setEnabled(cap.hasSpeaker);
                mSbAudio.setEnabled(cap.hasMic);
                mIvSoothingMusic.setEnabled(cap.isSupportLullaby);
            }
            // The music column is updated only while the controls are visible. It is GONE in the
            // voxx build and otherwise follows isSupportLullaby.
            if (mLlPlayCtrl.getVisibility() == View.VISIBLE) {
                if (getResources().getBoolean(R.bool.is_voxx)) {
                    mLlRightMusic.setVisibility(View.GONE);
                } else {
                    mLlRightMusic.setVisibility(cap.isSupportLullaby ? View.VISIBLE : View.GONE);
                }

            }
            // The lullaby icon is GONE in the voxx build. Elsewhere it is INVISIBLE without
            // lullaby support, keeping its space.
            if (getResources().getBoolean(R.bool.is_voxx)) {
                mIvSoothingMusic.setVisibility(View.GONE);
            } else {
                mIvSoothingMusic.setVisibility(cap.isSupportLullaby ? View.VISIBLE : View.INVISIBLE);
            }

        }
    }

    @Override
    public void onAddDevData(String i, MediaFrameType type, byte[] buffer, String size) {
    }

    @Override
    public void onAddDevStatus(String i, int status) {
        mTvVideoQuality.setVideoQuality(status);
    }

    @Override
    public void onAddDevFinish(String i) {
        if (mMutilViewPlayView.getScreenType() == 10) {
            slideAddDevPanel(false);
            mMutilViewPlayView.setScreenType(11);
            int status = mMutilViewPlayView.getSingleView().getVideoStatus();
            presenter.switchDevice(i, status == 22);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            presenter.setSpeakerEnabled(true);
            setFullScreen(true);
        }
    }

    @Override
    public void onAddDevProgress(String i, PlayRecordEvent playRecordEvent, long l, long l1) {
    }

    /**
     * Stores the sensorID extra of a received broadcast in the static sensorId, which onTouch
     * reads.
     */
    public static class GetSenserIdBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getAction().equals("send_sensor_id");
            sensorId = intent.getStringExtra("sensorID");
        }
    }

    /**
     * Static, so it is shared by all instances and outlives the activity. It stays null until the
     * receiver runs, and onTouch sends it only when it is non-null.
     */
    private static String sensorId;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getResources().getBoolean(R.bool.is_rca)) {
                    if (presenter != null && sensorId != null) {
                        AppLogger.log(new Object[]{"ontouch", "mSensorId=" + sensorId});
                        presenter.sendMessage(sensorId);
                    }
                }
                presenter.setRecordEnabled(true);
                break;
            case MotionEvent.ACTION_UP:
                presenter.setRecordEnabled(false);
                break;
        }
        return true;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (!getResources().getBoolean(R.bool.is_voxx)) {
            return;
        }
        if (AudioManager.AUDIOFOCUS_LOSS == focusChange) {
            mMutilViewPlayView.getSingleView().pause();
        }
        if (AudioManager.AUDIOFOCUS_LOSS_TRANSIENT == focusChange) {
            mMutilViewPlayView.getSingleView().pause();
        }
        if (AudioManager.AUDIOFOCUS_GAIN == focusChange) {
            mMutilViewPlayView.getSingleView().resume();
        }
    }
}
