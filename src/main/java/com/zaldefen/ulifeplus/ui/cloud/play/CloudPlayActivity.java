/*
 * Plays a camera's live stream alongside recorded video from either a cloud player or the device's
 * SD card stream, with a scrollable time line, a day spinner, talk, audio, record, capture, PTZ
 * and lullaby controls, and separate portrait and landscape layouts. It is the view of
 * CloudPlayPresenter, which holds the shared state (device2, subDevice, autoSwitchMode, play mode,
 * play source) and calls back into the CloudPlayView methods. MultiVideoPlayView reports command
 * results, progress and capabilities through the OnAddDevPlayListener methods. handleIntent fills
 * the presenter fields; initData then wires views and sounds and switches the play source, which
 * rebuilds the time line and asks the presenter to load data.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import com.bumptech.glide.DrawableTypeRequest;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obravia.platform.device.result.ConnectResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.media.player.PlayerView;
import com.zaldefen.media.player.MultiVideoPlayView;
import com.zaldefen.media.player.PlayerControl;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.adapter.base.BaseRecyclerAdapter;
import com.zaldefen.ulifeplus.entity.DevCap;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.ui.cloud.pay.PackageOrderActivity;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.ui.setting.DevSettingActivity;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.util.FileUtils;
import com.zaldefen.ulifeplus.util.ScreenUtils;
import com.zaldefen.ulifeplus.util.TimeUtils;
import com.zaldefen.ulifeplus.views.BaseDialog;
import com.zaldefen.ulifeplus.views.EnableLinearLayout;
import com.zaldefen.ulifeplus.views.GosCloudVideoView;
import com.zaldefen.ulifeplus.views.PtzWheelView;
import com.zaldefen.ulifeplus.views.StateButton;
import com.zaldefen.ulifeplus.views.TalkSendStatusView;
import com.zaldefen.ulifeplus.views.VideoQualityView;
import com.zaldefen.ulifeplus.views.timeline.model.AlarmType;
import com.zaldefen.ulifeplus.views.timeline.model.CameraEvent;
import com.zaldefen.ulifeplus.views.timeline.model.TimeScale;
import com.zaldefen.ulifeplus.views.timescale.view.TimeScaleRecyclerView;
import com.projectnursery.smartcameraplus.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Implementing Runnable lets the activity post itself to mHandler. run() hides the overlay
 * controls after refreshDelay, and removeCallbacks(this) cancels a pending hide before a new one
 * is scheduled. As the touch listener, onTouch serves both the portrait speaker button and the
 * landscape talk button.
 */
public class CloudPlayActivity extends BaseActivity<CloudPlayPresenter> implements CloudPlayView,
        MultiVideoPlayView.OnAddDevPlayListener, PtzWheelView.PtzEventListener, View.OnTouchListener, Runnable {

    protected final String logTag = "CloudPlayActivity";

    /**
     * 返回按钮
     */
    ImageView mBackImg;
    /**
     * 视频播放布局
     */
    MultiVideoPlayView mMultiViewPlayView;
    /**
     * Toolbar icon on the right. initData gives it the settings image and resetToolbarControls
     * then sets it INVISIBLE; a click on it opens DevSettingActivity for the presenter's deviceId.
     */
    ImageView mRightImg;
    /**
     * 工具条
     */
    Toolbar mToolBar;
    /**
     * 标题
     */
    TextView mTextTitle;
    /**
     * 底部视频广告
     */
    ImageView mImageViewCloudAd;
    /**
     * 底部按钮根布局
     */
    LinearLayout mLlBtnRooter;
    /**
     * Row holding the speaker, audio and capture buttons. It is hidden while the PTZ area is open
     * and in the non-live play modes, and is shown again when PTZ closes or live mode returns.
     */
    LinearLayout mLlPlaySpeakContent;
    /**
     * 底部说话按钮
     */
    StateButton mSbSpeaker;
    /**
     * 底部音频按钮
     */
    StateButton mSbAudio;
    /**
     * 底部抓拍按钮
     */
    StateButton mSbCapture;
    /**
     * 云台按钮
     */
    ImageButton mIbtnPlayPtz;
    /**
     * 时间轴
     */
    TimeScaleRecyclerView mTimeScaleRecyclerView;
    /**
     * 时间轴容器
     */
    LinearLayout mLlTimeScaleRooter;
    /**
     * 时间轴控制视图
     */
    LinearLayout mLlTimeControlView;
    /**
     * 文件回放年月日
     */
    AppCompatSpinner mSpinner;
    /**
     * 播放云端视频时间
     */
    TextView mTvCloudPreviewTime;
    /**
     * 回到当前时间
     */
    ImageView mImageViewCloudBackCurTime;
    /**
     * Its tag holds a Boolean written after each audio toggle. showLandscapeButtons and
     * resetLandscapeAudioButtonStatus cast the tag to boolean when the play mode is 3 and the play
     * source is 0, so the tag is expected to hold a value by then.
     */
    Button mBtnCloudPlayAudio;
    Button mBtnCloudPlayCapture;
    Button mBtnCloudPlayVideoCut;
    /**
     * 云端视频播放按钮
     */
    ImageView mImageView_cloudPreviewPlayVideo;
    /**
     * 视频预览布局
     */
    FrameLayout mFlCloudPreviewRoot;
    /**
     * Image inside the preview overlay; setPreviewImage paints it black while the preview is
     * loading.
     */
    ImageView mCloudPreview;
    /**
     * 视频预览加载框
     */
    ProgressBar mPreviewProgressBar;
    /**
     * 文件回放布局
     */
    FrameLayout mFlVideoViewRooter;
    /**
     * 云回放播放视图
     */
    GosCloudVideoView mVideoView;
    /**
     * 云回放播放视频加载框
     */
    ProgressBar mVvProgressBar;
    /**
     * 播放根布局
     */
    FrameLayout mFlPlayRooter;
    /**
     * 播放按钮根布局
     */
    FrameLayout mFlPlayBottomContent;
    /**
     * 改变清晰度按钮
     */
    VideoQualityView mTvVideoQuality;
    /**
     * 控制是否允许录像
     */
    ImageButton mIbtnPlayRecord;
    /**
     * 回放模式切换
     */
    ImageButton mIbtnPlayBackFile;
    /**
     * 云端视频清晰度
     */
    EnableLinearLayout mLlVideoQuality;
    /**
     * 呼叫按钮
     */
    EnableLinearLayout mLlPlayCallback;
    /**
     * 控制是否允许录像
     */
    EnableLinearLayout mLlPlayRecord;
    /**
     * Lullaby toggle. Its selected state decides whether onClick calls playLullaby or stopLullaby,
     * and its visibility decides whether run() and onAddDevCancel touch mLlRightMusic at all.
     */
    ImageView mIvSoothingMusic;
    /**
     * 视频状态
     */
    TextView mTvCameraStatus;
    /**
     * 切换子设备
     */
    RelativeLayout mRlDevSwitch;
    /**
     * 云台控制按钮
     */
    EnableLinearLayout mLlPlayPtz;
    /**
     * 云台控制视图
     */
    PtzWheelView mRlPlayPtzContent;
    /**
     * 云台控制区域
     */
    LinearLayout mLlPtzRooter;
    /**
     * 对讲状态视图
     */
    TalkSendStatusView mTalkStatusView;
    /**
     * Overlay control bar. run() hides it after refreshDelay, onAddDevCancel shows or hides it on
     * a tap, and onAddDevCapability reads its visibility before it decides on the music row.
     */
    LinearLayout mLlPlayCtrl;
    /**
     * 右侧按钮区域
     */
    LinearLayout mLlRightCtrl;
    /**
     * Right-hand lullaby row. When the controls hide, it stays VISIBLE only while mIvSoothingMusic
     * is selected.
     */
    LinearLayout mLlRightMusic;
    /**
     * 水平布局
     */
    LinearLayout mLlHorizontalContainer;
    /**
     * 垂直布局
     */
    LinearLayout mLlVerticalContainer;
    /**
     * 切换全屏
     */
    ImageView mIvChangeScreen;
    /**
     * Holds the live views. It is made INVISIBLE whenever play source 0 brings the cloud video
     * view forward.
     */
    RelativeLayout mRlPlay;
    /**
     * Add-device panel. slideAddDevPanel moves it sideways by its own measured width.
     */
    LinearLayout mLlAddDevContent;
    /**
     * 加设备列表视图
     */
    RecyclerView mRvAddDev;
    /**
     * 设备列表适配器
     */
    BaseRecyclerAdapter<Device> addDevAdapter;
    /**
     * 音效池
     */
    @SuppressWarnings("deprecation")
    SoundPool soundPool;
    /**
     * 提示音
     */
    int warnSoundId;
    /**
     * Scales the speaker icon in initData: the height is the bounds height times 1.5 times this
     * ratio, so a 60 px icon gives (int)(60 × 1.5 × 0.9) = 81 px.
     */
    protected float speakWidthRatio = 0.9f;
    /**
     * Portrait player height is the screen width times this ratio, cast to int. A 1080 px width
     * gives (int)719.99999928 = 719 px.
     */
    float portraitHeightRatio = 0.666666666f;
    /**
     * 使用Handler 发消息刷新
     */
    private Handler mHandler;
    /**
     * 刷新时间
     */
    private final int refreshDelay = 3000;
    /**
     * 拍照提示音
     */
    private int shutterSoundId;
    /**
     * 录像提示音
     */
    private int recordSoundId;
    /**
     * 麦克风启动提示音
     */
    private int speakSoundId;
    /**
     * 导航栏高
     */
    private int navBarHeight = 0;

    /**
     * Created in initCloudEventAndData but attached to the spinner only in setDeviceAdapter. A
     * freshly reset spinner therefore has no new listener until a date adapter arrives.
     */
    private AdapterView.OnItemSelectedListener spinnerItemListener;

    /**
     * The same instance is handed to the time line in initCloudEventAndData. startTfPlayback also
     * calls it directly, so it has to be created before any SD card playback starts.
     */
    RecyclerView.OnScrollListener timeScrollListener;

    /**
     * Built lazily on the first startVideo result with code -1029 and reused for every later one.
     */
    BaseDialog devErrorDialog;

    /**
     * Only changes the title, and only in autoSwitchMode. A multi-split device with a known
     * sub-device shows the sub-device name; any other device shows its own name.
     */
    @Override
    public void removeDevice(Device device) {
        if (((CloudPlayPresenter) presenter).autoSwitchMode) {
            if (device.isMultiSplit && ((CloudPlayPresenter) presenter).subDevice != null) {
                mTextTitle.setText(((CloudPlayPresenter) presenter).subDevice.subDevName);
            } else {
                mTextTitle.setText(device.deviceName);
            }
        }
    }

    /**
     * Updates the offline overlay only. A device that is not multi-split leaves every view
     * unchanged here.
     */
    @Override
    public void addDevice(Device device) {
        if (device.isMultiSplit) {
            // Acts only when getPlaySource() returns 1 and a sub-device is known. The
            // offline overlay is hidden only when the sub-device and the platform device are both
            // online.
            if (presenter.getPlaySource() == 1 && ((CloudPlayPresenter) presenter).subDevice != null) {
                boolean show = ((CloudPlayPresenter) presenter).subDevice.isOnline && device.isPlatDevOnline();
                if (show) {
                    mRlDevSwitch.setVisibility(View.INVISIBLE);
                } else {
                    mRlDevSwitch.setVisibility(View.VISIBLE);
                    mTvCameraStatus.setText(R.string.dev_camera_already_offline);
                }
            }
        }
    }

    /**
     * Binds the device to the single view on the presenter's channel, with screen type and video
     * mode 11. It starts the stream only when the device is online: a multi-split device needs
     * both its sub-device and the platform device online, and any other device needs just the
     * platform device. Each started case returns early. Every other path, including a multi-split
     * device with no sub-device, shows the offline overlay. A null device or a missing single view
     * leaves the views untouched.
     */
    @Override
    public void showDevice(Device device) {
        if (device != null) {
            if (mMultiViewPlayView != null && mMultiViewPlayView.getSingleView() != null) {
                mMultiViewPlayView.getSingleView().setChannel(((CloudPlayPresenter) presenter).decChannel);
                mMultiViewPlayView.getSingleView().setDevice(device, 0);
                mMultiViewPlayView.setScreenType(11);
                mMultiViewPlayView.getSingleView().setVideoMode(11);
                if (device.isMultiSplit) {
                    if (((CloudPlayPresenter) presenter).subDevice != null && ((CloudPlayPresenter) presenter).subDevice.isOnline
                            && device.isPlatDevOnline()) {
                        mMultiViewPlayView.getSingleView().startStream();
                        mRlDevSwitch.setVisibility(View.INVISIBLE);
                        return;
                    }
                } else if (device.isPlatDevOnline()) {
                    mMultiViewPlayView.getSingleView().startStream();
                    mRlDevSwitch.setVisibility(View.INVISIBLE);
                    return;
                }
                mRlDevSwitch.setVisibility(View.VISIBLE);
                mTvCameraStatus.setText(R.string.dev_camera_already_offline);
            }
        }
    }

    /**
     * Handles command results from the player. success starts as true, so in each branch it
     * reduces to a check that the response code is 0. Commands not listed here are ignored.
     */
    @Override
    public void onAddDevResult(DevResult result) {
        DevResult.DevCmd command = result.getDevCmd();
        boolean success = true;
        if (DevResult.DevCmd.startTalk == command) {
            // When the talk status is already 53, neither the talking indicator nor the failure
            // toast appears.
            boolean opened = mMultiViewPlayView.getSingleView().getTalkStatus() == 53;
            if (!opened) {
                success = success && (result.getResponseCode() == 0);
                if (success) {
                    mTalkStatusView.showTalking();
                } else {
                    showToast(getString(R.string.talk_open_falied));
                }
            }
        } else if (DevResult.DevCmd.sendSpeakFile == command) {
            boolean sendSuccess = result.getResponseCode() == 0;
            success = success && sendSuccess;
            if (!success) {
                showToast(getString(R.string.send_talk_file_failed));
            }
        } else if (DevResult.DevCmd.startVideo == command) {
            boolean noAuth = result.getResponseCode() == -1029;
            if (noAuth) {
                if (devErrorDialog == null) {
                    devErrorDialog = new PlayCancelDialog(CloudPlayActivity.this, CloudPlayActivity.this, ((CloudPlayPresenter) presenter).deviceId);
                }
                devErrorDialog.show();
            }
        } else if (DevResult.DevCmd.connect == command && ((ConnectResult) result).getConnectStatus() == 11) {
            setSpeakerEnabled(false);
        }
    }

    /**
     * Drives the time line from SD card record progress; second is in epoch seconds, as the ×1000
     * conversion in the log shows.
     */
    @Override
    public void onAddDevProgress(String tag, base.core.player.type.PlayRecordEvent playRecordEnent, long second,
            long dutration) {
        // Stamps below 1514736000 are dropped before any other check.
        if (second < 1514736000L) {
            return;
        }
        // Only the SD card's record stream moves the time line from here: cloud video reports its
        // play time through its own player, and the camera's stream restarted by onStart would
        // move the cloud time line to the camera's time.
        if (presenter.getPlaySource() != 1) {
            return;
        }
        debug.log.core.impl.AppLogger.log("timeline", "recCallBack >>> type=" + playRecordEnent + " >>> data=" + second + " moveTime=" + TimeUtils
                .formatDate(new Date(second * 1000), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));

        // The last stamp is stored on the single view, so repeated reports for the same second
        // return here and each new second seeks once. refreshPlayback resets the stamp to -1, so
        // the next report always passes this check. seekTo itself ignores the call in play mode 2.
        if (mMultiViewPlayView.getSingleView().getTFRecStreamTimeStamp() == second) {
            return;
        }
        mMultiViewPlayView.getSingleView().setTFRecStreamTimeStamp(second);
        seekTo(false, second);
    }

    /**
     * Each case sends its command through the connection of the device bound to the single view,
     * so a device has to be bound before these codes arrive.
     */
    @Override
    public void onAddDevError(int error) {
        // Errors 0, 1, 2 and 3 map to ptzControl(0, 1), (0, 2), (0, 3) and (0, 6). Any other code
        // is ignored.
        switch (error) {
            case 0:
                mMultiViewPlayView.getSingleView().getDevice().getConnection().ptzControl(0, 1);
                break;

            case 1:
                mMultiViewPlayView.getSingleView().getDevice().getConnection().ptzControl(0, 2);
                break;

            case 2:
                mMultiViewPlayView.getSingleView().getDevice().getConnection().ptzControl(0, 3);
                break;

            case 3:
                mMultiViewPlayView.getSingleView().getDevice().getConnection().ptzControl(0, 6);
                break;
        }
    }

    /**
     * Both follow-up actions go through runOnUiThread, which runs them at once on the UI thread
     * and posts them from any other thread. A capture-finished frame passes the presenter's
     * previewPath to showErrorText; a playback-finished frame posts ResumeViewRunnable.
     */
    @Override
    public void onAddDevData(String tag, base.core.player.type.MediaFrameType type, byte[] data, String extra) {
        debug.log.core.impl.AppLogger.log(logTag, "onTFCallbackEvent >>> decType=" + type);
        if (type == base.core.player.type.MediaFrameType.TF_CAPTURE_FINISH) {
            showErrorText(((CloudPlayPresenter) presenter).previewPath);
        } else if (type == base.core.player.type.MediaFrameType.TF_PLAYBACK_FINISH) {
            runOnUiThread(new ResumeViewRunnable(CloudPlayActivity.this));
        }
    }

    /**
     * Ignored outside autoSwitchMode and for a null capability.
     */
    @Override
    public void onAddDevCapability(String tag, DevCap devCap) {
        if (!((CloudPlayPresenter) presenter).autoSwitchMode) {
            return;
        }
        debug.log.core.impl.AppLogger.log("Cap", "devCap:" + devCap);
        // Read before any change so that the music row is updated only while the control bar is
        // already showing.
        boolean ctrlEnable = mLlPlayCtrl.getVisibility() == View.VISIBLE;
        if (devCap != null) {
            mIbtnPlayPtz.setEnabled(devCap.hasPtz);
            if (!devCap.hasPtz) {
                mLlPlayPtz.disable();
            } else {
                mLlPlayPtz.enable();
                mLlPlayPtz.setVisibility(View.VISIBLE);
            }
            // Speaker, mic and lullaby enablement change only while the quality view is enabled;
            // setSpeakerEnabled enables that view when the stream shows and disables it otherwise.
            if (mTvVideoQuality.isEnabled()) {
                mSbSpeaker.setEnabled(devCap.hasSpeaker);
                mSbAudio.setEnabled(devCap.hasMic);
                mIvSoothingMusic.setEnabled(devCap.isSupportLullaby);
            }
            if (ctrlEnable) {
                if (getResources().getBoolean(R.bool.is_voxx)) {
                    mLlRightMusic.setVisibility(View.GONE);
                } else {
                    mLlRightMusic.setVisibility(devCap.isSupportLullaby ? View.VISIBLE : View.GONE);
                }
            }
            // The is_voxx resource hides the lullaby icon entirely. Otherwise a device without
            // lullaby support gets INVISIBLE, which keeps the icon's space, while the music row
            // above uses GONE.
            if (getResources().getBoolean(R.bool.is_voxx)) {
                mIvSoothingMusic.setVisibility(View.GONE);
            } else {
                mIvSoothingMusic.setVisibility(devCap.isSupportLullaby ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    @Override
    public void onAddDevLoading(boolean loading) {
        presenter.setControlsVisible(loading);
    }

    @Override
    public void onAddDevStatus(String tag, int status) {
        mTvVideoQuality.setVideoQuality(status);
    }

    /**
     * Acts only in screen type 10, the type resumePlay sets. It closes the panel, returns to type
     * 11 and hands the chosen id to the presenter, passing true when the single view's video
     * status is 22.
     */
    @Override
    public void onAddDevFinish(String devId) {
        if (mMultiViewPlayView.getScreenType() == 10) {
            slideAddDevPanel(false);
            mMultiViewPlayView.setScreenType(11);
            // isSelectedDev is true when devId differs from the current deviceId. In that case the
            // time line is rebuilt and cloud data (source 0) is reloaded. For the same device only
            // the landscape layout and the preview overlay are restored.
            boolean isSelectedDev = !((CloudPlayPresenter) presenter).deviceId.equals(devId);
            int status = mMultiViewPlayView.getSingleView().getVideoStatus();
            presenter.setDevice(devId, status == 22);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            presenter.setFullScreen(true);
            setTalkEnabled(true);
            if (isSelectedDev) {
                initCloudEventAndData();
                presenter.loadBackPlayData(0);
            } else {
                if (presenter.getPlaySource() != -1) {
                    setLandscapeMode(false);
                }
                if (mFlCloudPreviewRoot.getTag() != null) {
                    mFlCloudPreviewRoot.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Toggles the overlay controls in response to a tap. Any pending hide is cancelled first so
     * that an old timer cannot hide controls that are shown again here.
     */
    @Override
    public void onAddDevCancel() {
        slideAddDevPanel(false);
        mHandler.removeCallbacks(CloudPlayActivity.this);
        boolean hasVisibleCtrl = mLlPlayCtrl.getVisibility() == View.VISIBLE;
        // In landscape with screen type 11, immersive mode follows whether the controls were
        // hidden. performClick then runs the player root's click listener, which toggles the time
        // line and the landscape buttons.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (11 == mMultiViewPlayView.getScreenType()) {
                AppUtils.setImmersiveMode(CloudPlayActivity.this, !hasVisibleCtrl);
                mFlPlayRooter.performClick();
                return;
            }
            if (10 == mMultiViewPlayView.getScreenType()) {
                // In landscape type 10, the immersive flag follows whether the navigation bar is
                // currently hidden. A new hide is scheduled only when the controls were not
                // visible.
                boolean isNavigationHidden = (getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0;
                AppUtils.setImmersiveMode(CloudPlayActivity.this, isNavigationHidden);
                if (!hasVisibleCtrl) {
                    mHandler.postDelayed(CloudPlayActivity.this, refreshDelay);
                }
                return;
            }
        }
        // In portrait, hidden controls are shown (in autoSwitchMode only) and a hide is scheduled
        // for refreshDelay later. Play mode 3 never shows them; visible controls are hidden, and
        // the music row stays visible only while the lullaby is selected.
        if (mLlPlayCtrl.getVisibility() != View.VISIBLE && presenter.getBackPlayMode() != 3) {
            if (((CloudPlayPresenter) presenter).autoSwitchMode) {
                mLlPlayCtrl.bringToFront();
                mLlPlayCtrl.setVisibility(View.VISIBLE);
                mLlRightCtrl.bringToFront();
                mLlRightCtrl.setVisibility(View.VISIBLE);
                if (mIvSoothingMusic.getVisibility() == View.VISIBLE) {
                    mLlRightMusic.bringToFront();
                    mLlRightMusic.setVisibility(View.VISIBLE);
                }
                mHandler.postDelayed(CloudPlayActivity.this, refreshDelay);
            }
        } else {
            mLlPlayCtrl.setVisibility(View.INVISIBLE);
            mLlRightCtrl.setVisibility(View.INVISIBLE);
            if (mIvSoothingMusic.getVisibility() == View.VISIBLE) {
                mLlRightMusic.setVisibility(mIvSoothingMusic.isSelected() ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    @Override
    public void showLoading() {
        slideAddDevPanel(false);
        mMultiViewPlayView.setScreenType(11);
    }

    /**
     * Targets CloudPlayActivityCM rather than this class. handleIntent reads the play mode,
     * open-live flag, single-mode flag and auto back play time (in seconds); initData reads
     * EXTRA_BACK_PLAY_MODE with default 1.
     */
    public static Intent buildIntent(Context context, String devId, int channel, int currentPlayMode, int backPlayMode,
            boolean openLiveStream, boolean onlyOneBackPlayMode, long autoBackPlayTime, boolean newTask) {
        Intent intent = new Intent(context, CloudPlayActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", devId);
        intent.putExtra("EXTRA_DEC_CHN", channel);
        intent.putExtra("EXTRA_CURRENT_PLAY_MODE", currentPlayMode);
        intent.putExtra("EXTRA_BACK_PLAY_MODE", backPlayMode);
        intent.putExtra("EXTRA_OPEN_LIVE_STREAM", openLiveStream);
        intent.putExtra("EXTRA_ONLY_ONE_BACK_PLAY_MODE", onlyOneBackPlayMode);
        intent.putExtra("EXTRA_AUTO_BACK_PLAY_TIME", autoBackPlayTime);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, so callers in that position pass newTask true.
        if (newTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * Same as launchPlayActivity with newTask false, so the context has to be able to start an
     * activity without a new task.
     */
    public static void startPlayActivity(Context context, String devId, int channel, int currentPlayMode, int backPlayMode,
            boolean openLiveStream, boolean onlyOneBackPlayMode, long autoBackPlayTime) {
        launchPlayActivity(context, devId, channel, currentPlayMode, backPlayMode, openLiveStream, onlyOneBackPlayMode, autoBackPlayTime, false);
    }

    public static void launchPlayActivity(Context context, String devId, int channel, int currentPlayMode, int backPlayMode,
            boolean openLiveStream, boolean onlyOneBackPlayMode, long autoBackPlayTime, boolean newTask) {
        Intent intent = buildIntent(context, devId, channel, currentPlayMode, backPlayMode, openLiveStream, onlyOneBackPlayMode, autoBackPlayTime, newTask);
        context.startActivity(intent);
    }

    /**
     * Before switching to the TF record stream, a recording in progress (status 40) is saved. The
     * seek happens only when getPlaySource() returns 1, using getIndicateTime2() both
     * as the stored stamp and as the seek position.
     */
    private void startTfPlayback() {
        // When the recording status is not 40, no save is requested and the recording is left as
        // it is.
        if (mMultiViewPlayView.getSingleView().getRecordStatus() == 40) {
            presenter.handleSaveVideo(true, true);
        }
        if (presenter.getPlaySource() == 1) {
            mMultiViewPlayView.getSingleView().setStreamType(PlayerView.StreamType.TFRecStream);
            mMultiViewPlayView.getSingleView().setTFRecStreamTimeStamp(presenter.getIndicateTime2());
            mMultiViewPlayView.getSingleView().setFilePath(String.valueOf(presenter.getIndicateTime2()), 2);
            mTimeScaleRecyclerView.enableDrivenScroll();
        }
        // 通知时间轴滚动监听器进入拖动状态
        timeScrollListener.onScrollStateChanged(mTimeScaleRecyclerView, RecyclerView.SCROLL_STATE_DRAGGING);
        // Order matters: the video spinner shows first, the time scale narrows to FortySecond, and
        // the presenter starts playback. stopPlayback then hides the preview overlay and clears
        // its tag, so later layout changes do not bring the preview back.
        showVideoProgress();
        mTimeScaleRecyclerView.setTimeScale(TimeScale.FortySecond);
        presenter.startPlayback();
        stopPlayback();
    }

    /**
     * isShown also depends on the ancestors, so a play icon inside a hidden parent is left
     * VISIBLE, and the bar is set VISIBLE whenever it is not on screen.
     */
    private void showPreviewLoading() {
        if (mImageView_cloudPreviewPlayVideo.isShown()) {
            mImageView_cloudPreviewPlayVideo.setVisibility(View.GONE);
        }
        if (!mPreviewProgressBar.isShown()) {
            mPreviewProgressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empty hook called by setAudioEnabled(true) before the speak sound plays; subclasses can
     * override it.
     */
    protected void onSpeakStart() {
    }

    /**
     * 滑动加设备选择面板
     */
    public void slideAddDevPanel(boolean state) {
        // Nothing slides until setDeviceList has created the adapter. The list is refreshed before
        // each slide.
        if (addDevAdapter == null) {
            return;
        }
        addDevAdapter.notifyDataSetChanged();
        int measuredWidth = mLlAddDevContent.getMeasuredWidth();
        // Opening moves the panel to +width and closing moves it to -width, each over 200 ms. With
        // a measured width of 400 px the targets are 400 and -400; before layout the width is 0
        // and the panel does not move.
        int to = state ? measuredWidth : -measuredWidth;
        android.animation.ObjectAnimator translationX = android.animation.ObjectAnimator.ofFloat(mLlAddDevContent, "translationX", to);
        translationX.setDuration(200);// 动画时长200ms
        translationX.start();// 开始播放动画
    }

    /**
     * Starting plays the record sound and starts recording through startPlayback(devId); the
     * record button's selected state mirrors the result, and a failure shows a toast.
     */
    @Override
    public boolean canPlayDevice(boolean isStart, String devId, boolean quiet) {
        if (isStart) {
            soundPool.play(recordSoundId, 1, 1, 0, 0, 1);
            boolean result = mMultiViewPlayView.getSingleView().startPlayback(devId);
            mIbtnPlayRecord.setSelected(result);
            if (!result) {
                showToast(getString(R.string.record_start_failed));
            }
            return result;
        } else {
            mIbtnPlayRecord.setSelected(false);
            // Stopping always deselects the button and stops recording. It reports success only
            // when the recorded time is above 0, and only then, when not quiet, plays the sound
            // and shows the save_video_path text followed by the devId argument.
            long time = mMultiViewPlayView.getSingleView().getRecordTime();
            boolean result = time > 0;
            mMultiViewPlayView.getSingleView().stopRecording();
            if (!quiet && result) {
                soundPool.play(recordSoundId, 1, 1, 0, 0, 1);
                showToast(getString(R.string.save_video_path) + devId);
            }
            return result;
        }
    }

    /**
     * autoSeek uses the same time-line lookup with AlarmType.Normal to decide whether a seek can
     * happen.
     */
    @Override
    public CameraEvent findAlarmRecord(AlarmType type, long indicateTime) {
        return mTimeScaleRecyclerView.getTimeEvent(type, indicateTime);
    }

    /**
     * Stops and restarts the time line's timed refresh, so its cycle begins again from this call.
     */
    @Override
    public void hidePreview() {
        mTimeScaleRecyclerView.stopTimedRefresh();
        mTimeScaleRecyclerView.startTimedRefresh();
    }

    @Override
    public long getPlayTime() {
        return mTimeScaleRecyclerView.getLastAlarmEventEndTime();
    }

    @Override
    public PlayerControl getPlayer() {
        return mVideoView;
    }

    /**
     * Outside autoSwitchMode this only shows the last-video notice. Otherwise it returns to the
     * current time: the back button and preview hide, and the SD stamp is reset to -1 so the next
     * progress report is not taken as a duplicate. Play mode 2 is set, and the views are laid out
     * for it, if it is not already active.
     */
    @Override
    public void refreshPlayback() {
        if (!((CloudPlayPresenter) presenter).autoSwitchMode) {
            showLastVideoNotice();
            return;
        }
        debug.log.core.impl.AppLogger.log(logTag, "backToCurrentTime");
        mImageViewCloudBackCurTime.setVisibility(View.GONE);
        stopPlayback();
        mMultiViewPlayView.getSingleView().setTFRecStreamTimeStamp(-1);
        if (presenter.getBackPlayMode() != 2) {
            presenter.setPlayMode(2);
            setSpinnerPosition(presenter.getBackPlayMode());
        }
        // Selecting the position that is already selected fires no item-selected event. On day 0
        // the time line is therefore scrolled straight to now in seconds with tag "Normal"; on any
        // other day the tag is cleared and position 0 is selected, leaving the move to the
        // spinner's listener.
        if (mSpinner.getSelectedItemPosition() == 0) {
            mSpinner.setTag("Normal");
            mTimeScaleRecyclerView.scrollToTime(System.currentTimeMillis() / 1000);
        } else {
            mSpinner.setTag(null);
            mSpinner.setSelection(0);
        }
    }

    @Override
    public void onAddDevBegin() {
        slideAddDevPanel(true);
    }

    /**
     * Sets back play mode 0 and the cloud icon. Only a device owned by the user (device.isOwn)
     * loads the ad image, with both Glide caches skipped, and gets the tag "show", which
     * setPortraitMode uses to decide whether the ad is visible.
     */
    @Override
    public void stopLoading() {
        presenter.setBackPlayMode(0);
        mIbtnPlayBackFile.setImageResource(R.drawable.slt_cloud_mode_bg);
        Device device = ((CloudPlayPresenter) presenter).device2;
        final boolean isOwn = device != null && device.isOwn;
        if (isOwn) {
            DrawableTypeRequest<String> request = com.bumptech.glide.Glide.with(CloudPlayActivity.this).load(getString(R.string.cloud_ad_image_url));
            request.skipMemoryCache(true);
            request.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
            request.into(mImageViewCloudAd);
            mImageViewCloudAd.setTag("show");
        }
        // In portrait the ad becomes visible only for an owned device; in landscape only the
        // landscape back-play icon is refreshed.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (!isOwn) {
                return;
            }
            mImageViewCloudAd.setVisibility(View.VISIBLE);
        } else {
            resetLandscapeBackPlayModeButtonStatus();
        }
    }

    /**
     * Returns when the position is already selected, because setSelection would fire no listener.
     * Otherwise the tag is stored before setSelection so that it is already in place when the
     * item-selected callback runs.
     */
    @Override
    public void showStatus(int position, String selected) {
        if (position == mSpinner.getSelectedItemPosition()) {
            return;
        }
        debug.log.core.impl.AppLogger.log(logTag, "performSelectDay >>> dayNum=" + position + " >>> spinnerTag=" + selected);
        mSpinner.setTag(selected);
        mSpinner.setSelection(position);
    }

    @Override
    public void setPlayRange(long startTime, long endTime) {
        mTimeScaleRecyclerView.setTimeRange(startTime, endTime);
    }

    /**
     * Reads the presenter's deviceId and decChannel, so both have to be set before this runs.
     */
    @Override
    protected void handleIntent(Intent intent) {
        Device device;
        // With a sub-device id, a Device is built locally from the capability extra, holding one
        // offline sub-device on channel 0. Otherwise the device comes from DeviceManager and may
        // be null, in which case device2 and subDevice are left unchanged.
        if (intent.hasExtra("EXTRA_SUB_DEVICE_ID")) {
            String id = intent.getStringExtra("EXTRA_SUB_DEVICE_ID");
            String name = intent.getStringExtra("EXTRA_SUB_DEVICE_NAME");
            String cap = intent.getStringExtra("EXTRA_SUB_DEVICE_CAP");
            device = new Device(((CloudPlayPresenter) presenter).deviceId, cap, null);
            Device.SubDevice subDevice = new Device.SubDevice();
            subDevice.isOnline = false;
            subDevice.chnNum = 0;
            subDevice.subDevName = name;
            subDevice.subId = id;
            subDevice.devId = ((CloudPlayPresenter) presenter).deviceId;
            // The sub-device list is wrapped in Collections.synchronizedList, so each single call
            // on it is synchronized.
            device.subDevList = Collections.synchronizedList(new ArrayList<>());
            device.subDevList.add(subDevice);
        } else {
            device = DeviceManager.getInstance().getDevice(((CloudPlayPresenter) presenter).deviceId);
        }
        if (device != null) {
            ((CloudPlayPresenter) presenter).device2 = device;
            if (device.isMultiSplit) {
                ((CloudPlayPresenter) presenter).subDevice = device.findSubDeviceByChannel(((CloudPlayPresenter) presenter).decChannel);
            }
        }
        // Defaults when an extra is missing: play mode 2, autoSwitchMode true, cloudServiceExpired
        // false, and expiredFileTime -1, which autoSeek treats as "no seek".
        int currentPlayMode = intent.getIntExtra("EXTRA_CURRENT_PLAY_MODE", 2);
        boolean autoSwitchMode = intent.getBooleanExtra("EXTRA_OPEN_LIVE_STREAM", true);
        boolean cloudServiceExpired = intent.getBooleanExtra("EXTRA_ONLY_ONE_BACK_PLAY_MODE", false);
        long autoBackPlayTime = intent.getLongExtra("EXTRA_AUTO_BACK_PLAY_TIME", -1);
        presenter.setPlayMode(currentPlayMode);
        ((CloudPlayPresenter) presenter).autoSwitchMode = autoSwitchMode;
        ((CloudPlayPresenter) presenter).cloudServiceExpired = cloudServiceExpired;
        ((CloudPlayPresenter) presenter).expiredFileTime = autoBackPlayTime;
        // The extra is in seconds: the log multiplies it by 1000 for Date, and autoSeek compares
        // it with time-line seconds.
        Log.e("autoBackPlayTime", "autoBackPlayTime=" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(autoBackPlayTime * 1000)) + ", autoBackPlayTime=" + autoBackPlayTime);
        mMultiViewPlayView.getSingleView().setOpenLiveStream(autoSwitchMode);
    }

    /**
     * Passes true as the check flag, so the layout is forced regardless of autoSwitchMode.
     * Orientations other than portrait and landscape are ignored.
     */
    public void applyOrientation(Configuration orientation) {
        int backPlayMode = orientation.orientation;
        if (backPlayMode == Configuration.ORIENTATION_PORTRAIT) {
            setPortraitMode(true);
        } else if (backPlayMode == Configuration.ORIENTATION_LANDSCAPE) {
            setLandscapeMode(true);
        }
    }

    /**
     * The full-screen block runs when check is true or in autoSwitchMode; -1 is MATCH_PARENT for
     * both dimensions.
     */
    private void setLandscapeMode(boolean check) {
        debug.log.core.impl.AppLogger.log(logTag, "setLandscapeMode >>> isBackPlayMode=" + check);
        if (check || ((CloudPlayPresenter) presenter).autoSwitchMode) {
            AppUtils.setFullScreen(this, true);
            AppUtils.setImmersiveMode(CloudPlayActivity.this, false);
            mToolBar.setVisibility(View.GONE);
            mFlPlayBottomContent.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = mFlPlayRooter.getLayoutParams();
            layoutParams.width = -1;
            layoutParams.height = -1;
        }
        mImageViewCloudAd.setVisibility(View.GONE);
        // The time line shows only once it has an adapter. The preview's bottom margin is raised
        // so the preview sits above the time line, which now lies over the player.
        mLlTimeScaleRooter.setVisibility(mTimeScaleRecyclerView.getAdapter() != null ? View.VISIBLE : View.GONE);
        ((FrameLayout.LayoutParams) mFlCloudPreviewRoot.getLayoutParams()).bottomMargin = getResources().getDimensionPixelSize(R.dimen.w_320px);
        mLlTimeControlView.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.w_30px));
        // The time line moves from below the player to aligned with the player's bottom, gets a
        // translucent background (alpha 0.7), and the player root becomes clickable so that taps
        // toggle the overlays.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLlTimeScaleRooter.getLayoutParams();
        layoutParams.removeRule(RelativeLayout.BELOW);
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.fl_playRooter);
        mLlTimeScaleRooter.setBackgroundColor(getResources().getColor(R.color.mainBackgroundColor));
        mLlTimeScaleRooter.setAlpha(0.7f);
        mFlPlayRooter.setClickable(true);
        showLandscapeButtons();
    }

    /**
     * Mirrors setLandscapeMode. The full layout block runs when check is true or outside
     * autoSwitchMode, and the player height comes from the screen width times portraitHeightRatio.
     */
    private void setPortraitMode(boolean check) {
        debug.log.core.impl.AppLogger.log(logTag, "setPortraitMode >>> isBackPlayMode=" + check);
        if (check || !((CloudPlayPresenter) presenter).autoSwitchMode) {
            AppUtils.setFullScreen(this, false);
            AppUtils.setImmersiveMode(CloudPlayActivity.this, true);
            mToolBar.setVisibility(View.VISIBLE);
            mFlPlayBottomContent.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = mFlPlayRooter.getLayoutParams();
            layoutParams.width = -1;
            layoutParams.height = (int) (AppUtils.getScreenSize(this).x * portraitHeightRatio);
        }
        // The ad is visible only when stopLoading has tagged it. The preview is restored only when
        // its tag is non-null, as set by setRecordButton and the player-root tap. Both landscape
        // button containers are hidden.
        mImageViewCloudAd.setVisibility(mImageViewCloudAd.getTag() == null ? View.GONE : View.VISIBLE);
        mLlTimeScaleRooter.setVisibility(View.VISIBLE);
        ((FrameLayout.LayoutParams) mFlCloudPreviewRoot.getLayoutParams()).bottomMargin = getResources().getDimensionPixelSize(R.dimen.w_10px);
        mLlTimeControlView.setPadding(0, 0, 0, 0);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLlTimeScaleRooter.getLayoutParams();
        layoutParams.removeRule(RelativeLayout.ALIGN_BOTTOM);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.fl_playRooter);
        mLlTimeScaleRooter.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mLlTimeScaleRooter.setAlpha(1.0f);
        mFlPlayRooter.setClickable(false);
        if (!mFlCloudPreviewRoot.isShown()) {
            if (mFlCloudPreviewRoot.getTag() != null) {
                mFlCloudPreviewRoot.setVisibility(View.VISIBLE);
            }
        }
        hideHorizontalContainer();
        hideVerticalContainer();
    }

    /**
     * The portrait branch lays out the player itself and then calls setPortraitMode(false), whose
     * own block runs only outside autoSwitchMode. The speak row and bottom content are shown only
     * in autoSwitchMode.
     */
    @Override
    public void setRecordButton(boolean isPortrait) {
        debug.log.core.impl.AppLogger.log(logTag, "showPortraitOrFullScreenView >>> isPortrait=" + isPortrait);
        if (isPortrait) {
            AppUtils.setFullScreen(this, false);
            AppUtils.setImmersiveMode(CloudPlayActivity.this, true);
            Point screenSize = AppUtils.getScreenSize(this);
            mFlPlayRooter.getLayoutParams().height = (int) (screenSize.x * portraitHeightRatio);
            mToolBar.setVisibility(View.VISIBLE);
            mLlPtzRooter.setVisibility(View.GONE);
            if (((CloudPlayPresenter) presenter).autoSwitchMode) {
                mLlPlaySpeakContent.setVisibility(View.VISIBLE);
                mFlPlayBottomContent.setVisibility(View.VISIBLE);
            }
            setPortraitMode(false);
        } else {
            AppUtils.setFullScreen(this, true);
            AppUtils.setImmersiveMode(CloudPlayActivity.this, false);
            mFlPlayRooter.getLayoutParams().height = -1;
            mToolBar.setVisibility(View.GONE);
            mFlPlayBottomContent.setVisibility(View.GONE);
            mLlRightMusic.setVisibility(View.GONE);
            mLlRightCtrl.setVisibility(View.GONE);
            mLlPlayCtrl.setVisibility(View.GONE);
            // The landscape overlay layout is applied only when a play source is set and the
            // screen type is not 10. Otherwise the time line hides, and a showing preview is
            // hidden with tag "Unclicked" so that a later portrait switch or a tap can restore it.
            if (presenter.getPlaySource() != -1 && mMultiViewPlayView.getScreenType() != 10) {
                setLandscapeMode(false);
            } else {
                mLlTimeScaleRooter.setVisibility(View.GONE);
                if (mFlCloudPreviewRoot.isShown()) {
                    mFlCloudPreviewRoot.setTag("Unclicked");
                    mFlCloudPreviewRoot.setVisibility(View.GONE);
                }
            }
        }
        debug.log.core.impl.AppLogger.log("daohan", "mDhHeight=" + navBarHeight);
    }

    /**
     * A time at or below 0 only clears expiredFileTime to -1.
     */
    public void autoSeek(long currentTime) {
        if (currentTime > 0) {
            presenter.setIndicateTime(currentTime);
            // When checkDaySelection returns true, expiredFileTime is left unchanged, so the next
            // updateRecordList call tries the same time again.
            if (!presenter.checkDaySelection(false, currentTime, mTimeScaleRecyclerView.getEndTime(), mSpinner.getSelectedItemPosition())) {
                CameraEvent event = mTimeScaleRecyclerView.getTimeEvent(AlarmType.Normal, currentTime);
                debug.log.core.impl.AppLogger.log(logTag, "autoSeek >>> cameraEvent=" + event);
                // Only a Normal event covering currentTime allows the seek. When
                // getPlaySource() returns 0, the live views are hidden and the cloud
                // video view is shown with its spinner before seeking.
                if (event != null) {
                    if (presenter.getPlaySource() == 0) {
                        mMultiViewPlayView.setVisibility(View.INVISIBLE);
                        mRlPlay.setVisibility(View.INVISIBLE);
                        mFlVideoViewRooter.setVisibility(View.VISIBLE);
                        mVideoView.setVisibility(View.VISIBLE);
                        showVideoProgress();
                    }
                    ((CloudPlayPresenter) presenter).expiredFileTime = currentTime;
                    mTimeScaleRecyclerView.enableDrivenScroll();
                    mTimeScaleRecyclerView.drivenScrollToTimePosition(currentTime);
                    presenter.seekPlaybackTo(currentTime);
                    return;
                } else {
                    ((CloudPlayPresenter) presenter).expiredFileTime = -1;
                    showToast(getString(R.string.no_video_data));
                }
            }
        } else {
            ((CloudPlayPresenter) presenter).expiredFileTime = -1;
        }
    }

    /**
     * Also sets pan mode for the soft keyboard and keeps the screen on for as long as this window
     * shows, before returning the layout.
     */
    @Override
    protected int getLayoutId() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_cloud_play;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        debug.log.core.impl.AppLogger.log(logTag, "initEventAndData");
        // The handler is bound to the main looper before anything can post run() to it.
        mHandler = new Handler(Looper.getMainLooper());
        mRightImg.setVisibility(View.VISIBLE);
        mBackImg.setImageResource(R.drawable.slt_tool_bar_back_arrow_bg);
        mRightImg.setImageResource(R.drawable.slt_tool_bar_setting_bg);
        resetToolbarControls();
        boolean status = ScreenUtils.hasNoNavigationKeys(this);
        debug.log.core.impl.AppLogger.log("status", "status=" + status);
        if (status) {
            navBarHeight = ScreenUtils.getNavigationBarHeight(CloudPlayActivity.this);
            debug.log.core.impl.AppLogger.log("status", "mDhHeight=" + navBarHeight);
        }
        Point screenSize = AppUtils.getScreenSize(this);
        mFlPlayRooter.getLayoutParams().height = (int) (screenSize.x * portraitHeightRatio);
        mIbtnPlayPtz.setEnabled(false);
        mRlDevSwitch.setVisibility(View.INVISIBLE);
        mLlPlaySpeakContent.setVisibility(View.VISIBLE);
        mLlPtzRooter.setVisibility(View.INVISIBLE);
        mRlPlayPtzContent.setOnPtzEventListener(this);
        mSbSpeaker.setOnTouchListener(this);
        // SoundPool with up to 10 streams on STREAM_MUSIC, the same stream the volume keys adjust
        // in onKeyDown. Loading is asynchronous, so a play call made before a sample finishes
        // loading produces no sound.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
        shutterSoundId = soundPool.load(this, R.raw.cam_shot, 1);// 拍照声音
        recordSoundId = soundPool.load(this, R.raw.record, 1);// 录像声音
        speakSoundId = soundPool.load(this, R.raw.fw, 1);// 说话声音
        warnSoundId = soundPool.load(this, R.raw.gj, 1);// 告警声音
        // inJustDecodeBounds reads only the icon sizes, without allocating bitmaps. Audio and
        // capture buttons use 1.5 times the audio icon's height; a 48 px icon gives 72 px.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), R.drawable.ic_play_audio_off_nor, options);
        BitmapFactory.Options options2 = new BitmapFactory.Options();
        options2.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), R.drawable.ic_play_speak_nor, options2);
        mSbAudio.setImageResources(R.drawable.slt_play_audio_off, R.drawable.slt_play_audio_on);
        mSbAudio.setImageParams((int) (options.outHeight * 1.5), 6, -2);
        mSbAudio.setText(R.string.sheng_ying);
        mSbAudio.setNeedLoading(false);
        mSbCapture.setImageResources(R.drawable.slt_play_capture, R.drawable.slt_play_capture);
        mSbCapture.setImageParams((int) (options.outHeight * 1.5), 6, -2);
        mSbCapture.setText(R.string.pai_zhao);
        mSbCapture.setNeedLoading(false);
        mSbSpeaker.setImageResources(R.drawable.slt_play_speaker, R.drawable.slt_play_speaker);
        mSbSpeaker.setImageParams((int) (options2.outHeight * 1.5d * speakWidthRatio), 6, -2);
        mSbSpeaker.setText(R.string.speak_normal);
        System.gc();
        mIvSoothingMusic.setVisibility(View.INVISIBLE);
        mMultiViewPlayView.setOnAddDevPlayListener(this);
        presenter.setControlsVisible(false);
        // The device list feeds setDeviceList, which creates the adapter that slideAddDevPanel
        // needs.
        presenter.loadDeviceList();
        mTalkStatusView.setOnTalkStatusListener(new TalkSendStatusListener(this));
        presenter.setPlayIcon(getResources().getConfiguration().orientation);
        if (!((CloudPlayPresenter) presenter).autoSwitchMode) {
            setSpinnerPosition(((CloudPlayPresenter) presenter).getBackPlayMode());
        }
        // setOrientation returns at once when this value, default 1, already equals the
        // presenter's play source.
        int backPlayMode = getIntent().getIntExtra("EXTRA_BACK_PLAY_MODE", 1);
        setOrientation(backPlayMode);
    }

    /**
     * Switches the views between play modes. Mode 2 goes back to live, unless
     * getPlaySource() returns -1. Mode 3 sets up audio for the back-play source. Any
     * other mode only adjusts visibility below.
     */
    @Override
    public void setSpinnerPosition(int currentPlayMode) {
        debug.log.core.impl.AppLogger.log(logTag, "showAndHideView >>> currentPlayMode=" + currentPlayMode);
        debug.log.core.impl.AppLogger.log(logTag, "showAndHideView >>> mPresenter.getBackPlayMode()=" + presenter.getPlaySource());
        boolean isQuiet = false;
        // Returning to live stops cloud playback, and for source 1 also the SD stream. Audio
        // follows the presenter's fullScreen flag, and the single view is switched back to the
        // live stream type, resumed and started. With play source -1 this block is skipped.
        if (currentPlayMode == 2 && presenter.getPlaySource() != -1) {
            mMultiViewPlayView.getSingleView().setPlayingCloudVideoStatus(false);
            mImageViewCloudBackCurTime.setVisibility(View.GONE);
            presenter.stopPlayback();
            if (presenter.getPlaySource() == 1) {
                mMultiViewPlayView.getSingleView().stopLive();
            }
            setTalkEnabled(((CloudPlayPresenter) presenter).fullScreen);
            mMultiViewPlayView.getSingleView().setStreamType(PlayerView.StreamType.LiveStream);
            mMultiViewPlayView.getSingleView().resume();
            mMultiViewPlayView.getSingleView().startStream();
        } else if (currentPlayMode == 3) {
            // For source 1 the cloud video layer becomes fully transparent while the single view
            // plays the audio; isQuiet is true when the audio status is 31. For source 0,
            // releasePlayback stops the live side, the cloud layer turns opaque and the cloud
            // player is unmuted.
            if (presenter.getPlaySource() == 1) {
                mFlVideoViewRooter.setAlpha(0);
                mMultiViewPlayView.getSingleView().startAudio();
                isQuiet = mMultiViewPlayView.getSingleView().getAudioStatus() == 31;
            } else if (presenter.getPlaySource() == 0) {
                mMultiViewPlayView.getSingleView().setPlayingCloudVideoStatus(true);
                releasePlayback();
                mFlVideoViewRooter.setAlpha(1);
                mVideoView.setQuiet(false);
                isQuiet = mVideoView.isQuiet();
            }
            debug.log.core.impl.AppLogger.log(logTag, "showAndHideView >>> currentPlayMode=" + currentPlayMode + " >>> isQuiet=" + isQuiet);
            mBtnCloudPlayAudio.setCompoundDrawablesWithIntrinsicBounds(null,
                    isQuiet ? getResources().getDrawable(R.drawable.slt_play_audio_off) : getResources().getDrawable(R.drawable.slt_play_audio_on),
                    null, null);
            mBtnCloudPlayAudio.setTag(isQuiet);
        }
        // Keeps the landscape audio icon in step with the state just set; it acts only while the
        // horizontal container is showing.
        resetLandscapeAudioButtonStatus();
        debug.log.core.impl.AppLogger.log(logTag, "showAndHideView >>> getResources().getConfiguration().orientation=" + getResources().getConfiguration().orientation);
        // With source 1 the live views stay visible in every mode, because the SD stream plays in
        // the single view; only source 0 swaps to the cloud video view.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (currentPlayMode == 2) {
                if (((CloudPlayPresenter) presenter).autoSwitchMode) {
                    mVideoView.setVisibility(View.GONE);
                    mFlVideoViewRooter.setVisibility(View.GONE);
                    mLlBtnRooter.setVisibility(View.GONE);
                    mRlPlay.setVisibility(View.VISIBLE);
                    mLlPlaySpeakContent.setVisibility(View.VISIBLE);
                    mMultiViewPlayView.setVisibility(View.VISIBLE);
                } else {
                    mVideoView.setVisibility(View.GONE);
                    mFlVideoViewRooter.setVisibility(View.GONE);
                    mLlPlaySpeakContent.setVisibility(View.GONE);
                    mMultiViewPlayView.setVisibility(View.VISIBLE);
                    mLlBtnRooter.setVisibility(View.VISIBLE);
                    mRlPlay.setVisibility(View.VISIBLE);
                }
                return;
            } else { //点播
                mLlPlaySpeakContent.setVisibility(View.GONE);
                mLlPtzRooter.setVisibility(View.GONE);
                if (presenter.getPlaySource() == 0) {// 云回放
                    mMultiViewPlayView.setVisibility(View.INVISIBLE);
                    mRlPlay.setVisibility(View.INVISIBLE);
                    mFlVideoViewRooter.setVisibility(View.VISIBLE);
                    mVideoView.setVisibility(View.VISIBLE);
                }
            }
        } else {//横竖屏分界
            if (currentPlayMode == 2) {
                if (((CloudPlayPresenter) presenter).autoSwitchMode) {
                    mLlBtnRooter.setVisibility(View.GONE);
                    mLlPlaySpeakContent.setVisibility(View.VISIBLE);
                    mVideoView.setVisibility(View.GONE);
                    mFlVideoViewRooter.setVisibility(View.GONE);
                    mRlPlay.setVisibility(View.VISIBLE);
                    mMultiViewPlayView.setVisibility(View.VISIBLE);
                    return;
                } else {
                    mLlPlaySpeakContent.setVisibility(View.GONE);
                    mVideoView.setVisibility(View.GONE);
                    mFlVideoViewRooter.setVisibility(View.GONE);
                    mRlPlay.setVisibility(View.VISIBLE);
                    mMultiViewPlayView.setVisibility(View.VISIBLE);
                }
            } else {
                mLlBtnRooter.setVisibility(View.VISIBLE);
                mLlPlaySpeakContent.setVisibility(View.GONE);
                if (presenter.getPlaySource() == 0) {
                    mMultiViewPlayView.setVisibility(View.INVISIBLE);
                    mRlPlay.setVisibility(View.INVISIBLE);
                    mFlVideoViewRooter.setVisibility(View.VISIBLE);
                    mVideoView.setVisibility(View.VISIBLE);
                }
                return;
            }
        }
        // The button row ends up VISIBLE in every path except live mode in autoSwitchMode, where
        // it is GONE. Portrait live without autoSwitchMode sets it itself and returns.
        mLlBtnRooter.setVisibility(View.VISIBLE);
    }

    @SuppressWarnings("ConstantConditions")
    public void resetLandscapeAudioButtonStatus() {
        debug.log.core.impl.AppLogger.log(logTag, "resetLandscapeAudioButtonStatus >>> mLlHorizontalContainer.isShown()=" + mLlHorizontalContainer.isShown());
        if (mLlHorizontalContainer.isShown()) {
            ImageView audioView = ((ImageView) mLlHorizontalContainer.findViewById(R.id.btn_landscape_audio));
            debug.log.core.impl.AppLogger.log(logTag, "resetLandscapeAudioButtonStatus >>> mPresenter.getCurrentPlayMode()=" + presenter.getBackPlayMode() + " >>> mPresenter.getBackPlayMode()=" + presenter.getPlaySource());
            boolean isQuiet = false;
            // In play mode 3 with source 0, the inverted button tag decides the icon; otherwise an
            // audio status other than 31 does. isQuiet true selects the sound icon.
            if (presenter.getBackPlayMode() == 3 && presenter.getPlaySource() == 0) {
                debug.log.core.impl.AppLogger.log(logTag, "resetLandscapeAudioButtonStatus >>> (boolean) mBtnCloudPlayAudio.getTag()=" + (boolean) mBtnCloudPlayAudio.getTag());
                isQuiet = !(boolean) mBtnCloudPlayAudio.getTag();
            } else {
                debug.log.core.impl.AppLogger.log(logTag, "resetLandscapeAudioButtonStatus >>> mMultiViewPlayView.getSingleView().getAudioStatus()=" + mMultiViewPlayView.getSingleView().getAudioStatus());
                isQuiet = mMultiViewPlayView.getSingleView().getAudioStatus() != 31;
            }
            audioView.setImageResource(isQuiet ? R.drawable.slt_landscape_sound_bg : R.drawable.slt_landscape_silence_bg);
        }
    }

    public boolean isHorizontalContainerShown() {
        return mLlHorizontalContainer.isShown();
    }

    /**
     * Acts only for source 0: it clears the presenter's paused flag and resumes the cloud player
     * only when its status is 3. onStart calls it in play mode 3, paired with pauseBackPlay in
     * onStop.
     */
    protected void resumeBackPlay() {
        if (presenter.getPlaySource() == 0) {
            presenter.setPaused(false);
            if (mVideoView.getPlayerStatus() == 3) {
                mVideoView.resume();
            }
        } else {
            presenter.getPlaySource();
        }
    }

    /**
     * Sets screen type 10, which onAddDevFinish, onBackPressed and run() check, and hides the
     * controls. The music row is INVISIBLE when the lullaby icon is visible and GONE otherwise.
     */
    @Override
    public void resumePlay() {
        mMultiViewPlayView.setScreenType(10);
        mLlPlayCtrl.setVisibility(View.INVISIBLE);
        mLlRightCtrl.setVisibility(View.INVISIBLE);
        mLlRightMusic.setVisibility(mIvSoothingMusic.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.GONE);
    }

    /**
     * Source 0 shows the cloud icon; any other source, including -1, shows the SD icon.
     */
    public void resetLandscapeBackPlayModeButtonStatus() {
        debug.log.core.impl.AppLogger.log(logTag, "resetLandscapeBackPlayModeButtonStatus >>> mLlHorizontalContainer.isShown()=" + mLlHorizontalContainer.isShown());
        if (mLlHorizontalContainer.isShown()) {
            ImageView audioView = ((ImageView) mLlHorizontalContainer.findViewById(R.id.btn_landscape_backPlayMode));
            debug.log.core.impl.AppLogger.log(logTag, "resetLandscapeBackPlayModeButtonStatus >>> mPresenter.getBackPlayMode()=" + presenter.getPlaySource());
            audioView.setImageResource(presenter.getPlaySource() == 0 ? R.drawable.slt_landscape_cloud_mode_bg :
                    R.drawable.slt_landscape_tf_mode_bg);
        }
    }

    /**
     * Runs only in autoSwitchMode. An expired cloud service hides the back-play button, and
     * nothing here shows it again.
     */
    public void showLandscapeButtons() {
        if (!((CloudPlayPresenter) presenter).autoSwitchMode) {
            return;
        }
        mLlHorizontalContainer.setVisibility(View.VISIBLE);
        ImageView audioButton = (ImageView) mLlHorizontalContainer.findViewById(R.id.btn_landscape_audio);
        ImageView backPlayButton = (ImageView) mLlHorizontalContainer.findViewById(R.id.btn_landscape_backPlayMode);
        if (((CloudPlayPresenter) presenter).cloudServiceExpired) {
            backPlayButton.setVisibility(View.GONE);
        }
        boolean isQuiet = false;
        if (presenter.getBackPlayMode() == 3 && presenter.getPlaySource() == 0) {
            isQuiet = !(boolean) mBtnCloudPlayAudio.getTag();
        } else {
            isQuiet = mMultiViewPlayView.getSingleView().getAudioStatus() != 31;
        }
        audioButton.setImageResource(isQuiet ? R.drawable.slt_landscape_sound_bg :
                R.drawable.slt_landscape_silence_bg);
        backPlayButton.setImageResource(presenter.getPlaySource() == 0 ? R.drawable.slt_landscape_cloud_mode_bg :
                R.drawable.slt_landscape_tf_mode_bg);
        // New click listeners replace the old ones on every call, so repeated calls do not stack
        // handlers.
        audioButton.setOnClickListener(new AudioToggleClickListener(this, audioButton));
        backPlayButton.setOnClickListener(new PlaybackModeClickListener(this));
    }

    /**
     * Runs only in autoSwitchMode. The record button starts selected when the record status is 40,
     * and the talk button shares onTouch with the portrait speaker button.
     */
    public void showLandscapeRecordButtons() {
        if (!((CloudPlayPresenter) presenter).autoSwitchMode) {
            return;
        }
        mLlVerticalContainer.setVisibility(View.VISIBLE);
        ImageView recordView = (ImageView) mLlVerticalContainer.findViewById(R.id.btn_landscape_record);
        ImageView talkView = (ImageView) mLlVerticalContainer.findViewById(R.id.btn_landscape_talk);
        ImageView snapshotView = (ImageView) mLlVerticalContainer.findViewById(R.id.btn_landscape_snapshot);
        recordView.setSelected(mMultiViewPlayView.getSingleView().getRecordStatus() == 40);
        recordView.setOnClickListener(new RecordToggleClickListener(this, recordView));
        talkView.setOnTouchListener(CloudPlayActivity.this);
        snapshotView.setOnClickListener(new CaptureClickListener2(this));
    }

    /**
     * Acts only for source 0: it sets the paused flag and pauses the cloud player only when its
     * status is 2.
     */
    protected void pauseBackPlay() {
        if (presenter.getPlaySource() == 0) {
            presenter.setPaused(true);
            if (mVideoView.getPlayerStatus() == 2) {
                mVideoView.pause();
            }
        } else {
            presenter.getPlaySource();
        }
    }

    /**
     * Switches back-play source. It does nothing when playMode equals the current
     * getPlaySource() value, and otherwise always reloads the timeline for playMode.
     */
    @Override
    public void setOrientation(int playMode) {
        debug.log.core.impl.AppLogger.log(logTag, "setBackPlayMode >>> backPlayMode=" + playMode + " >>> mPresenter.getBackPlayMode()=" + presenter.getPlaySource());
        if (playMode == presenter.getPlaySource()) {
            return;
        }
        // The preview overlay is hidden before either source check, so it goes away even when the
        // switch stops early below.
        stopPlayback();
        if (playMode == 0) {
            mIbtnPlayBackFile.setImageResource(R.drawable.slt_cloud_mode_bg);
        } else if (playMode == 1) {
            // Switching to source 1 stops here when the service is not expired and the capability
            // reports no SD card. stopLoading, which shows the cloud ad, runs only when
            // cloudServiceValid is false. A null capability skips this check.
            if (!((CloudPlayPresenter) presenter).cloudServiceExpired && mMultiViewPlayView.getSingleView().getDevice().getDevCap() != null && !mMultiViewPlayView.getSingleView().getDevice().getDevCap().hasSdCard) {
                if (!((CloudPlayPresenter) presenter).cloudServiceValid) {
                    stopLoading();
                }
                return;
            }
            mIbtnPlayBackFile.setImageResource(R.drawable.slt_tf_mode_bg);
        }
        // A non-live play mode is first switched back to live, so the new source starts from the
        // live view.
        if (presenter.getBackPlayMode() != 2) {
            setSpinnerPosition(2);
        }
        // Outside autoSwitchMode the title is the sub-device name, the device name or the
        // old_device text, then "-" and the cloud or SD card title. A device named Door on source
        // 0 shows "Door-" followed by the cloud_play_title text.
        if (!((CloudPlayPresenter) presenter).autoSwitchMode) {
            Device device = ((CloudPlayPresenter) presenter).device2;
            String title = new StringBuilder().append(
                    device != null ? device.isMultiSplit && ((CloudPlayPresenter) presenter).subDevice != null ? ((CloudPlayPresenter) presenter).subDevice.subDevName : device
                            .deviceName : getString(R.string.old_device)).append("-")
                    .append(getString(playMode == 0 ? R.string.cloud_play_title : R.string.TF_card_play_title))
                    .toString();
            mTextTitle.setText(title);
        }
        // The time line is reset before the presenter loads data for the new source; then the
        // landscape icon is refreshed.
        initCloudEventAndData();
        presenter.loadBackPlayData(playMode);
        resetLandscapeBackPlayModeButtonStatus();
    }

    public void hideHorizontalContainer() {
        mLlHorizontalContainer.setVisibility(View.GONE);
    }

    public void hideVerticalContainer() {
        mLlVerticalContainer.setVisibility(View.GONE);
    }

    /**
     * Empty hook here; subclasses can override it.
     */
    public void onOwnDeviceNoCloud() {
    }

    public void onTfCardFormatted() {
        debug.log.core.impl.AppLogger.log(logTag, "TfCardIsFormatted");
        ((CloudPlayPresenter) presenter).sdCardFormatted = false;
        // The flag is cleared first so that onStart does not repeat this. The view then returns to
        // now, hides the preview, rebuilds the time line and reloads data for the current source.
        refreshPlayback();
        stopPlayback();
        initCloudEventAndData();
        ((CloudPlayPresenter) presenter).loadBackPlayData(presenter.getPlaySource());
    }

    /**
     * The time controls stay hidden until setDeviceAdapter shows them.
     */
    protected void initCloudEventAndData() {
        debug.log.core.impl.AppLogger.log(logTag, "initCloudEventAndData >>> getResources().getConfiguration().orientation=" + getResources().getConfiguration().orientation);
        mLlTimeControlView.setVisibility(View.GONE);
        mImageViewCloudBackCurTime.setVisibility(View.GONE);
        // These colors are set on the shared AlarmType constants, not on this time line alone.
        AlarmType.Normal.setColor(getResources().getColor(R.color.NormalEventColor));
        AlarmType.Motion.setColor(getResources().getColor(R.color.MotionEventColor));
        AlarmType.Sound.setColor(getResources().getColor(R.color.newSoundEventColor));
        AlarmType.Temp.setColor(getResources().getColor(R.color.TempEventColor));
        // Clearing the spinner adapter matters: onStart and the player-root tap treat a null
        // adapter as "no dates loaded".
        mFlCloudPreviewRoot.setTag(null);
        mSpinner.setTag(null);
        mSpinner.setAdapter(null);
        mTimeScaleRecyclerView.reset();
        // Fresh listeners are created on each reset. The timed refresh is set to 30 and reports to
        // SpinnerStateCallback, and the refresh starts at once.
        spinnerItemListener = new SpinnerDateSelectedListener(this);
        mTimeScaleRecyclerView.setOnTimeIndicateListener(new PlaybackTimeChangeListener(this));
        timeScrollListener = new TimeScrollListener(this);
        mTimeScaleRecyclerView.setOnScrollListener(timeScrollListener);
        mTimeScaleRecyclerView.setAutoMoveToNextTime(false);
        mTimeScaleRecyclerView.setRefreshTime(30);
        mTimeScaleRecyclerView.setOnTimedRefreshListener(new SpinnerStateCallback(this));
        mTimeScaleRecyclerView.startTimedRefresh();
        mFlPlayRooter.setClickable(false);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setLandscapeMode(false);
        }
    }

    /**
     * Releases the SoundPool's resources.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (soundPool != null) {
            int soundIds[] = {
                shutterSoundId, recordSoundId, warnSoundId, speakSoundId
            };
            for (int soundId : soundIds) {
                soundPool.stop(soundId);
            }
            soundPool.release();
        }
        // The listener is detached before the views stop, so stopping produces no callbacks into
        // this activity. The handler's pending hide is removed and the field is nulled.
        if (mMultiViewPlayView != null) {
            mMultiViewPlayView.setOnAddDevPlayListener(null);
            mMultiViewPlayView.stopAllViews();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * Posts CoverPreviewRunnable with the given string. onAddDevData passes the preview path here.
     */
    @Override
    public void showErrorText(String errorStr) {
        runOnUiThread(new CoverPreviewRunnable(this, errorStr));
    }

    /**
     * Plays the shutter sound and ends the capture button's loading state. It passes the path to
     * the single view's startTalk, asks FileUtils to notify the gallery, and shows the path in a
     * toast.
     */
    @Override
    public void showDate(String path) {
        soundPool.play(shutterSoundId, 1, 1, 0, 0, 1);
        mSbCapture.setLoading(false);
        mMultiViewPlayView.getSingleView().startTalk(path);
        FileUtils.notifyGallery(this, path);
        showToast(getString(R.string.save_pic_path) + path);
    }

    @Override
    public void setPlayMode(int resId) {
        showToast(getString(resId));
    }

    @Override
    public void setScale(int resId) {
        showToast(getString(resId));
    }

    /**
     * Mode 0 for the file path; startTfPlayback uses mode 2 with the indicate time.
     */
    @Override
    public void setDeviceUid(String time) {
        mMultiViewPlayView.getSingleView().setFilePath(time, 0);
    }

    /**
     * Volume keys adjust STREAM_MUSIC with the system volume UI and a feedback sound, and are
     * consumed; every other key goes to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                am.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                am.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the presenter's check of the new intent's device returns false, all views stop and
        // the device list reloads.
        if (!presenter.checkIntentDevice()) {
            mMultiViewPlayView.stopAllViews();
            presenter.loadDeviceList();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.refreshDeviceStatus();
            Device device = ((CloudPlayPresenter) presenter).device2;
            // Product type 2 has door-call pushes disabled while this screen is started; onStop
            // enables them again.
            if (device != null && device.productType == 2) {
                device.setPushDoorCallingEnable(false);
            }
            // When cloudPurchased is set, the source is 0 and no dates are loaded, the flag is
            // consumed, the ad is removed and cloud data reloads.
            if (((CloudPlayPresenter) presenter).cloudPurchased && presenter.getPlaySource() == 0 && mSpinner.getAdapter() == null) {
                ((CloudPlayPresenter) presenter).cloudPurchased = false;
                mImageViewCloudAd.setTag(null);
                mImageViewCloudAd.setVisibility(View.GONE);
                presenter.loadBackPlayData(0);
            }
            if (presenter.getBackPlayMode() == 3) {
                resumeBackPlay();
            }
            if (((CloudPlayPresenter) presenter).sdCardFormatted && presenter.getPlaySource() == 1) {
                onTfCardFormatted();
            }
        }
    }

    @Override
    protected void onStop() {
        if (presenter != null) {
            // Playback is released before super.onStop. The controls are hidden, door-call pushes
            // return for product type 2, and play mode 3 also hides the speak and PTZ rows and
            // pauses the cloud player.
            releasePlayback();
            presenter.setControlsVisible(false);
            Device device = ((CloudPlayPresenter) presenter).device2;
            if (device != null && device.productType == 2) {
                device.setPushDoorCallingEnable(true);
            }
            if (presenter.getBackPlayMode() == 3) {
                mLlPlaySpeakContent.setVisibility(View.GONE);
                mLlPtzRooter.setVisibility(View.GONE);
                pauseBackPlay();
            }
        }
        super.onStop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Press acts only when the presenter's silent flag is clear, and release acts only
                // when it is set.
                if (!((CloudPlayPresenter) presenter).silent) {
                    mSbSpeaker.setText(getString(R.string.speak_pressed));
                    presenter.setAudioEnabled(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (((CloudPlayPresenter) presenter).silent) {
                    mSbSpeaker.setText(getString(R.string.speak_normal));
                    presenter.setAudioEnabled(false);
                }
                break;
        }
        // Returning true consumes every touch, so the button's own click handling never runs.
        return true;
    }

    public void showLastVideoNotice() {
        showToast(getString(R.string.the_last_video_has_been_played_notice));
    }

    public void showVideoProgress() {
        mVvProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing without the view, the presenter or a bound device.
     */
    protected void releasePlayback() {
        if ((mMultiViewPlayView == null) || (presenter == null)) {
            return;
        }
        if ((mMultiViewPlayView.getSingleView().getDevice() == null)) {
            return;
        }
        // Audio goes off when the silent flag is set. The single view is then paused and its live
        // and load streams stopped, and the presenter saves the video for any record status other
        // than 41.
        if (((CloudPlayPresenter) presenter).silent) {
            presenter.setAudioEnabled(false);
        }
        mMultiViewPlayView.getSingleView().pause();
        mMultiViewPlayView.getSingleView().stopLive();
        mMultiViewPlayView.getSingleView().stopLoad();
        int status = mMultiViewPlayView.getSingleView().getRecordStatus();
        if (status != 41) {
            presenter.handleSaveVideo(true, true);
        }
    }

    /**
     * Only hides the preview overlay and clears its tag, so neither setPortraitMode nor a tap on
     * the player brings it back.
     */
    @Override
    public void stopPlayback() {
        mFlCloudPreviewRoot.setTag(null);
        mFlCloudPreviewRoot.setVisibility(View.GONE);
    }

    @Override
    public long getSelectedTime() {
        return mTimeScaleRecyclerView.getLastNormalEventStartTime();
    }

    /**
     * expiredFileTime is cleared first, so the next updateRecordList does not auto-seek. A
     * timestamp at or below 0 returns false and nothing else changes.
     */
    public boolean seekAndPlay(long timestamp) {
        ((CloudPlayPresenter) presenter).expiredFileTime = -1;
        if (timestamp > 0) {
            ((CloudPlayPresenter) presenter).setIndicateTime(timestamp);
            startTfPlayback();
            return true;
        }
        return false;
    }

    void onViewClicked(View view) {
        debug.log.core.impl.AppLogger.log(logTag, "onViewClicked >>> view.getId()=" + view.getId());
        switch (view.getId()) {
            case R.id.iv_back_curtime:
                refreshPlayback();
                break;
            case R.id.btn_cloud_play_video_cut:
                // Video cut, audio and capture all return without effect in play mode 2.
                if (presenter.getBackPlayMode() == 2) {
                    return;
                }
                presenter.startSaveVideoPage();
                break;
            case R.id.btn_cloud_play_audio:
                if (presenter.getBackPlayMode() == 2) {
                    return;
                }
                boolean isQuiet = false;
                // For source 0 the cloud player's mute flips. For source -1, isQuiet stays false
                // and the button shows audio on.
                if (presenter.getPlaySource() == 0) {
                    mVideoView.setQuiet(!mVideoView.isQuiet());
                    isQuiet = mVideoView.isQuiet();
                } else if (presenter.getPlaySource() == 1) {
                    int audioStatus = mMultiViewPlayView.getSingleView().getAudioStatus();
                    debug.log.core.impl.AppLogger.log(logTag, "onCloudViewClicked >>> audioStatus=" + audioStatus);
                    // When getPlaySource() returns 1, status 31 starts audio and
                    // anything else stops the stream. The tag then records whether status is 31.
                    if (audioStatus == 31) {
                        mMultiViewPlayView.getSingleView().startAudio();
                    } else {
                        mMultiViewPlayView.getSingleView().stopLoad();
                    }
                    debug.log.core.impl.AppLogger.log(logTag, "onCloudViewClicked >>> mMultiViewPlayView.getSingleView().getAudioStatus()=" + mMultiViewPlayView.getSingleView().getAudioStatus());
                    isQuiet = mMultiViewPlayView.getSingleView().getAudioStatus() == 31;
                }
                debug.log.core.impl.AppLogger.log(logTag, "onCloudViewClicked >>> isQuiet=" + isQuiet);
                mBtnCloudPlayAudio.setCompoundDrawablesWithIntrinsicBounds(null,
                        isQuiet ? getResources().getDrawable(R.drawable.slt_play_audio_off) : getResources().getDrawable(R.drawable.slt_play_audio_on),
                        null, null);
                mBtnCloudPlayAudio.setTag(isQuiet);
                break;
            case R.id.btn_cloud_play_capture:
                //判断是否播放了TF卡视频，如果是，可以截图，否则提示正在云录像回放中，不能截图
                if (presenter.getBackPlayMode() == 2) {
                    return;
                }
                // Capture is allowed when the cloud player status is 2 or the source is 1.
                if (mVideoView.getPlayerStatus() != 2 && presenter.getPlaySource() != 1) {
                    showToast(getString(R.string.cloud_play_cannot_capture_tip));
                    break;
                }
                // The file goes into the capture folder for the user and device, named by the
                // current time in "yyyy-MM-dd HH:mm:ss" format with ".jpg". For source 1 the
                // single view's startTalk also receives the path; saveCapture gets it in every
                // allowed case.
                String path = FileUtils.getCaptureDir(UlifeplusApp.instance.userInfo.userName, ((CloudPlayPresenter) presenter).deviceId)
                        .getAbsolutePath() + File.separator
                        + TimeUtils.formatDate(new Date(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))
                        + ".jpg";
                soundPool.play(shutterSoundId, 1, 1, 0, 0, 1);
                if (presenter.getPlaySource() == 1) {
                    mMultiViewPlayView.getSingleView().startTalk(path);
                }
                presenter.saveCapture(path);
                break;
            case R.id.fl_cloudPreviewRoot:
                // Acts only while the play icon is showing, not the loading bar.
                if (mImageView_cloudPreviewPlayVideo.isShown()) {
                    startTfPlayback();
                }
                break;
            case R.id.fl_playRooter:
                debug.log.core.impl.AppLogger.log(logTag, "onViewClicked >>> mLlTimeScaleRooter.isShown()=" + mLlTimeScaleRooter.isShown());
                // Once dates are loaded, a tap hides the preview with tag "Unclicked" or restores
                // a tagged one, and flips the time line.
                if (mSpinner.getAdapter() != null) {
                    if (mFlCloudPreviewRoot.isShown()) {
                        mFlCloudPreviewRoot.setTag("Unclicked");
                        mFlCloudPreviewRoot.setVisibility(View.GONE);
                    } else {
                        if (!mFlCloudPreviewRoot.isShown()) {
                            if (mFlCloudPreviewRoot.getTag() != null) {
                                mFlCloudPreviewRoot.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    mLlTimeScaleRooter.setVisibility(mLlTimeScaleRooter.isShown() ? View.GONE : View.VISIBLE);
                }
                // The landscape containers swap: closing the horizontal one shows the record
                // buttons only in live mode with autoSwitchMode; otherwise the vertical one closes
                // and the horizontal one opens.
                if (isHorizontalContainerShown()) {
                    hideHorizontalContainer();
                    if (presenter.getBackPlayMode() == 2 && ((CloudPlayPresenter) presenter).autoSwitchMode) {
                        showLandscapeRecordButtons();
                    }
                } else {
                    hideVerticalContainer();
                    showLandscapeButtons();
                }
                break;
            case R.id.iv_cloud_ad:
                PackageOrderActivity.start(CloudPlayActivity.this, ((CloudPlayPresenter) presenter).deviceId);
                break;
            default:
                break;
        }
    }

    /**
     * Clears the ad and shows the time line and its controls.
     */
    @Override
    public void setDeviceAdapter(ArrayAdapter<String> arrayAdapter) {
        mImageViewCloudAd.setTag(null);
        mImageViewCloudAd.setVisibility(View.GONE);
        mLlTimeScaleRooter.setVisibility(View.VISIBLE);
        mLlTimeControlView.setVisibility(View.VISIBLE);
        // The listener is attached before the adapter, so the selection callback that a newly set
        // adapter triggers already reaches it.
        mSpinner.setOnItemSelectedListener(spinnerItemListener);
        mSpinner.setAdapter(arrayAdapter);
    }

    @Override
    public void updateRecordList(List<CameraEvent> cameraEvents, List<CameraEvent> localEvents) {
        if (!mLlTimeScaleRooter.isShown()) {
            mLlTimeScaleRooter.setVisibility(View.VISIBLE);
        }
        mTimeScaleRecyclerView.setEvents(cameraEvents, localEvents);
        // Events are replaced, then any pending expiredFileTime is tried; -1 means no seek.
        autoSeek(((CloudPlayPresenter) presenter).expiredFileTime);
    }

    /**
     * Synchronized on the activity. The time line is shown only in portrait when neither it nor
     * the PTZ area is showing.
     */
    @Override
    public synchronized void appendRecordList(List<CameraEvent> cameraEvents, List<CameraEvent> localEvents) {
        if (!mLlTimeScaleRooter.isShown() && !mLlPtzRooter.isShown()
                && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            mLlTimeScaleRooter.setVisibility(View.VISIBLE);
        }
        mTimeScaleRecyclerView.addEvents(cameraEvents, localEvents);
        // The caller's lists are cleared after addEvents, so callers cannot rely on their contents
        // afterwards.
        if (cameraEvents != null) {
            cameraEvents.clear();
        }
        if (localEvents != null) {
            localEvents.clear();
        }
    }

    @Override
    public void setDateList(List<String> dateList, boolean setTime) {
        debug.log.core.impl.AppLogger.log(logTag, "addOneDay >>> dateList.size()=" + dateList.size());
        // Casts the spinner's adapter, so setDeviceAdapter has to have set an ArrayAdapter first.
        // clear and addAll replace the whole date list.
        ArrayAdapter<String> adapter = (ArrayAdapter<String>) mSpinner.getAdapter();
        adapter.clear();
        adapter.addAll(dateList);
        adapter.notifyDataSetChanged();
        // With setTime, day 0 is selected with tag "Normal", the presenter selects day 0, and the
        // time line scrolls to now in seconds.
        if (setTime) {
            mSpinner.setTag("Normal");
            mSpinner.setSelection(0);
            presenter.selectDay(0);
            mTimeScaleRecyclerView.scrollToTime(System.currentTimeMillis() / 1000);
        }
    }

    @Override
    public void updatePlayTime(long time) {
        mTimeScaleRecyclerView.setBaseTime(time);
    }

    /**
     * Ignored in play mode 2.
     */
    @Override
    public void seekTo(boolean pullDown, long second) {
        if (presenter.getBackPlayMode() == 2) {
            return;
        }
        debug.log.core.impl.AppLogger.log(logTag, "drivenScrollToTimePosition >>> isStartTime=" + pullDown + " >>> time=" + second);
        // pullDown only enables driven scrolling. Otherwise the time line scrolls to second, and a
        // positive position it returns becomes the indicate time and is checked against the day
        // selection.
        if (pullDown) {
            mTimeScaleRecyclerView.enableDrivenScroll();
        } else {
            long selectTimeLong = mTimeScaleRecyclerView.drivenScrollToTimePosition(second);
            if (selectTimeLong > 0) {
                presenter.setIndicateTime(selectTimeLong);
                presenter.checkDaySelection(false, selectTimeLong, mTimeScaleRecyclerView
                        .getEndTime(), mSpinner.getSelectedItemPosition());
            }
        }
    }

    @Override
    public void setControlsEnabled(boolean online, boolean keepPlaying) {
        mMultiViewPlayView.getSingleView().resume();
        // In play mode 3 with source 1, audio starts unless the button tag is true, and the tag
        // then becomes false.
        if (presenter.getBackPlayMode() == 3 && presenter.getPlaySource() == 1
                && (mBtnCloudPlayAudio.getTag() == null || !(Boolean) mBtnCloudPlayAudio.getTag())) {
            mMultiViewPlayView.getSingleView().startAudio();
            mBtnCloudPlayAudio.setTag(false);
        }
        // Online starts the stream and asks the presenter for the live stream; offline shows the
        // offline overlay.
        if (online) {
            mMultiViewPlayView.getSingleView().startStream();
            presenter.requestLiveStream();
            return;
        }
        if (!online) {
            mRlDevSwitch.setVisibility(View.VISIBLE);
            mTvCameraStatus.setText(R.string.dev_camera_already_offline);
            return;
        }
        if (!keepPlaying) {
            onOwnDeviceNoCloud();
        }
    }

    /**
     * Enabling runs the hook, plays the speak sound and sets the speaker to loading. The indicator
     * shows talking when startMic succeeds and waiting when it fails. If the audio status is not
     * 31, audio loading ends and talk stops.
     */
    @Override
    public void setAudioEnabled(boolean enable) {
        if (enable) {
            onSpeakStart();
            soundPool.play(speakSoundId, 1, 1, 0, 0, 1);
            mSbSpeaker.setLoading(true);
            boolean opened = mMultiViewPlayView.getSingleView().startMic();
            if (opened) {
                mTalkStatusView.showTalking();
            } else {
                mTalkStatusView.showWaiting();
            }
            if (mMultiViewPlayView.getSingleView().getAudioStatus() != 31) {
                mSbAudio.setLoading(false);
                mMultiViewPlayView.getSingleView().stopTalk();
            }
        } else {
            // Disabling blocks the speaker's touch at once and posts PlaybackStartRunnable 500 ms
            // later.
            mSbSpeaker.setTouchEnabled(false);
            mHandler.postDelayed(new PlaybackStartRunnable(this), 500);
        }
    }

    /**
     * Creating this adapter is what lets slideAddDevPanel act.
     */
    @Override
    public void setDeviceList(List<Device> devList) {
        addDevAdapter = new DeviceListAdapter(CloudPlayActivity.this, CloudPlayActivity.this, R.layout.item_play_add_dev_list, devList);
        mRvAddDev.setLayoutManager(new LinearLayoutManager(CloudPlayActivity.this));
        mRvAddDev.setAdapter(addDevAdapter);
        addDevAdapter.setOnItemClickListener(new DeviceItemClickListener(CloudPlayActivity.this));
    }

    @Override
    public void notifyDataChanged() {
        mVvProgressBar.setVisibility(View.GONE);
    }

    /**
     * The preview is shown with a null tag, a black placeholder, the time text and a leading icon,
     * then switched to its loading state.
     */
    @Override
    public void setPreviewImage(String path, Drawable drawable) {
        debug.log.core.impl.AppLogger.log(logTag, "showPreview >>> textTime=" + path);
        mFlCloudPreviewRoot.setTag(null);
        mFlCloudPreviewRoot.setVisibility(View.VISIBLE);
        mFlCloudPreviewRoot.bringToFront();
        mTvCloudPreviewTime.setText(path);
        mTvCloudPreviewTime.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        mCloudPreview.setImageResource(R.color.black);
        showPreviewLoading();
    }

    /**
     * Hides the settings and screen icons and disables the PTZ, quality, call and record groups.
     */
    protected void resetToolbarControls() {
        mRightImg.setVisibility(View.INVISIBLE);
        mLlPlayPtz.disable();
        mLlVideoQuality.disable();
        mLlPlayCallback.disable();
        mLlPlayRecord.disable();
        mIvChangeScreen.setVisibility(View.INVISIBLE);
    }

    /**
     * Central click handler; ids not listed here go to onViewClicked.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_soothingMusic:
                // Selected calls stopLullaby(0), otherwise playLullaby(0), and then the state flips.
                // Turning it off reschedules the control hide.
                if (mIvSoothingMusic.isSelected()) {
                    mMultiViewPlayView.getSingleView().getDevice().getConnection().stopLullaby(0);
                } else {
                    mMultiViewPlayView.getSingleView().getDevice().getConnection().playLullaby(0);
                }
                mIvSoothingMusic.setSelected(!mIvSoothingMusic.isSelected());
                if (!mIvSoothingMusic.isSelected()) {
                    mHandler.removeCallbacks(this);
                    mHandler.postDelayed(this, refreshDelay);
                }
                break;
            // Leaves full screen and asks the presenter to change orientation.
            case R.id.iv_change_screen:
                presenter.setFullScreen(false);
                presenter.setOrientation(true);
                break;
            // Passes whether the audio status is 31 to presenter.setFullScreen.
            case R.id.sb_audio:
                int audioStatus = mMultiViewPlayView.getSingleView().getAudioStatus();
                presenter.setFullScreen(audioStatus == 31);
                break;
            //抓拍
            case R.id.sb_capture:
                presenter.captureSnapshot();
                break;
            //录像控制
            case R.id.ibtn_play_record:
                int recordStatus = mMultiViewPlayView.getSingleView().getRecordStatus();
                presenter.setSaveSnapshot(recordStatus == 40);
                break;
            case R.id.back_img:// 导航栏返回箭头
                onBackPressed();
                break;
            // Marks a month query as pending, then toggles the source between 0 and 1; source -1
            // goes to 0.
            case R.id.ibtn_play_back_file:
                ((CloudPlayPresenter) presenter).monthQueryPending = true;
                setOrientation(presenter.getPlaySource() == 0 ? 1 : 0);
                break;
            case R.id.right_img:
                DevSettingActivity.launch(CloudPlayActivity.this, ((CloudPlayPresenter) presenter).deviceId);
                break;
            // Toggles between the PTZ area and the speak row together with the time line.
            case R.id.ibtn_play_ptz:
                if (mLlPtzRooter.getVisibility() == View.VISIBLE) {
                    mLlPtzRooter.setVisibility(View.GONE);
                    mLlPlaySpeakContent.setVisibility(View.VISIBLE);
                    mLlTimeScaleRooter.setVisibility(View.VISIBLE);
                } else {
                    mLlTimeScaleRooter.setVisibility(View.GONE);
                    mLlPlaySpeakContent.setVisibility(View.GONE);
                    mLlPtzRooter.setVisibility(View.VISIBLE);
                }
                break;
            // Quality flips between 0 and 1 on both the label and the stream; any other value is
            // left as it is.
            case R.id.tv_video_quality:
                int videoStatus = mTvVideoQuality.getVideoQuality();
                if (videoStatus == 0) { //标清切高清
                    mTvVideoQuality.setVideoQuality(1);
                    mMultiViewPlayView.getSingleView().setStreamQuality(1);
                } else if (1 == videoStatus) { //高清切标清
                    mTvVideoQuality.setVideoQuality(0);
                    mMultiViewPlayView.getSingleView().setStreamQuality(0);
                }
                break;
            default:
                onViewClicked(v);
                break;
        }
    }

    /**
     * In screen type 10 with a bound device, back asks the presenter to change orientation instead
     * of leaving.
     */
    @Override
    public void onBackPressed() {
        if (mMultiViewPlayView.getScreenType() == 10 && mMultiViewPlayView.getSingleView().getDevice() != null) {
            presenter.setOrientation(false);
            return;
        }
        // Finishes when MainActivityCM is running and otherwise opens it, so back always ends on
        // the main screen.
        if (AppUtils.isActivityRunning(this, MainActivityCM.class)) {
            finish();
        } else {
            openActivityAndFinish(MainActivityCM.class);
        }
    }

    /**
     * In play mode 2 only the presenter's play icon is updated for the new orientation; every
     * other mode relays out through applyOrientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        debug.log.core.impl.AppLogger.log(logTag, "onConfigurationChanged >>> newConfig.orientation=" + newConfig.orientation + " >>> mPresenter.getCurrentPlayMode()=" + presenter.getBackPlayMode());
        if (presenter.getBackPlayMode() == 2) {
            presenter.setPlayIcon(newConfig.orientation);
        } else {
            applyOrientation(newConfig);
        }
    }

    @Override
    public void setSpeakerEnabled(boolean isShow) {
        debug.log.core.impl.AppLogger.log(logTag, "showPlayStateView >>> isPlay=" + isShow);
        // Outside play mode 2, only hides the offline overlay when isShow is true.
        if (presenter.getBackPlayMode() != 2) {
            if (isShow) {
                mRlDevSwitch.setVisibility(View.INVISIBLE);
            }
            return;
        }
        // A null device sets audio status 22 and shows the offline overlay; outside autoSwitchMode
        // nothing more happens.
        Device device = ((CloudPlayPresenter) presenter).device2;
        if (device == null) {
            mMultiViewPlayView.getSingleView().updateAudioStatus(22);
            mRlDevSwitch.setVisibility(View.VISIBLE);
            mTvCameraStatus.setText(R.string.dev_camera_already_offline);
        }
        if (!((CloudPlayPresenter) presenter).autoSwitchMode) {
            return;
        }
        // A null capability disables mic, speaker and lullaby and counts as no PTZ.
        DevCap cap = device == null ? null : device.getDevCap();
        if (isShow) {
            mSbAudio.setEnabled(cap == null ? false : cap.hasMic);
            mSbSpeaker.setEnabled(cap == null ? false : cap.hasSpeaker);
            boolean isSupportLullaby = cap == null ? false : cap.isSupportLullaby;
            mIvSoothingMusic.setEnabled(isSupportLullaby);
            mSbCapture.setEnabled(true);
            mRlPlayPtzContent.setEnabled(true);
            mIbtnPlayRecord.setEnabled(true);
            mTvVideoQuality.setEnabled(true);
            boolean hasPtz = cap != null && cap.hasPtz;
            if (hasPtz) {
                mLlPlayPtz.enable();
            } else {
                mLlPlayPtz.disable();
                mLlPtzRooter.setVisibility(View.GONE);
                mLlPlaySpeakContent.setVisibility(View.VISIBLE);
            }
            mRlDevSwitch.setVisibility(View.INVISIBLE);
            if (!((CloudPlayPresenter) presenter).autoSwitchMode) {
                return;
            }
            // Controls and the lullaby icon are shown only in screen type 11 in portrait. A hide
            // is scheduled in either case, and audio starts when fullScreen is set.
            if (mMultiViewPlayView.getScreenType() == 11 && getResources()
                    .getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (getResources().getBoolean(R.bool.is_voxx)) {
                    mIvSoothingMusic.setVisibility(View.GONE);
                } else {
                    mIvSoothingMusic.setVisibility(isSupportLullaby ? View.VISIBLE : View.INVISIBLE);
                }
                mLlRightMusic.setVisibility(isSupportLullaby ? View.VISIBLE : View.GONE);
                mLlPlayCtrl.setVisibility(View.VISIBLE);
                mLlRightCtrl.setVisibility(View.VISIBLE);
            }
            mHandler.postDelayed(this, refreshDelay);
            if (((CloudPlayPresenter) presenter).fullScreen) {
                setTalkEnabled(true);
            }
        } else {
            // Hiding disables every control; the PTZ group stays enabled only when the capability
            // has PTZ.
            mSbAudio.setEnabled(false);
            mSbCapture.setEnabled(false);
            mSbSpeaker.setEnabled(false);
            mRlPlayPtzContent.setEnabled(false);
            mIvSoothingMusic.setEnabled(false);
            mIbtnPlayRecord.setEnabled(false);
            mTvVideoQuality.setEnabled(false);
            if (cap != null && cap.hasPtz) {
                mLlPlayPtz.enable();
                mLlPlayPtz.setVisibility(View.VISIBLE);
            } else {
                mLlPlayPtz.disable();
                mLlPtzRooter.setVisibility(View.GONE);
                mLlPlaySpeakContent.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Starting audio also sets the audio button to loading; stopping clears loading and stops the
     * load stream.
     */
    @Override
    public void setTalkEnabled(boolean enabled) {
        if (enabled) {
            mSbAudio.setLoading(true);
            mMultiViewPlayView.getSingleView().startAudio();
        } else {
            mSbAudio.setLoading(false);
            mMultiViewPlayView.getSingleView().stopLoad();
        }
    }

    /**
     * 实现Runnable接口
     */
    @Override
    public void run() {
        // Posted by onAddDevCancel, onClick and setSpeakerEnabled. In screen type 11 the controls
        // hide, and the music row stays visible only while the lullaby is selected.
        int currentPlayMode = mMultiViewPlayView.getScreenType();
        if ((mMultiViewPlayView != null) && (11 == currentPlayMode)) {
            mLlPlayCtrl.setVisibility(View.INVISIBLE);
            mLlRightCtrl.setVisibility(View.INVISIBLE);
            if (mIvSoothingMusic.getVisibility() == View.VISIBLE) {
                mLlRightMusic.setVisibility(mIvSoothingMusic.isSelected() ? View.VISIBLE : View.INVISIBLE);
            }
        }
        // Immersive mode changes only on a mismatch: type 10 with the navigation bar showing calls
        // setImmersiveMode(false), and type 11 with it hidden calls setImmersiveMode(true).
        boolean showDaoHangRui = (getWindow().getDecorView().getSystemUiVisibility() & View
                .SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0;
        if ((10 == currentPlayMode) && showDaoHangRui) {
            AppUtils.setImmersiveMode(CloudPlayActivity.this, false);
        } else if ((11 == currentPlayMode) && !showDaoHangRui) {
            AppUtils.setImmersiveMode(CloudPlayActivity.this, true);
        }
    }
}
