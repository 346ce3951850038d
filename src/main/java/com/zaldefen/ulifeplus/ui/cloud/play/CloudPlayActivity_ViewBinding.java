/*
 * Connects CloudPlayActivity's layout to its fields and click handling in the ButterKnife manner.
 * The constructor walks the source view tree once. For each id it finds the required view, casts
 * it to the field's type and stores it on the activity. For the seventeen clickable views it also
 * installs a debouncing listener that takes the activity, and it keeps each of those views here.
 * unbind reverses all of this: it nulls every activity field, detaches each stored listener and
 * drops the views. Create the binding on the UI thread and call unbind exactly once, because a
 * second call throws.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.media.player.MultiVideoPlayView;
import com.zaldefen.ulifeplus.views.EnableLinearLayout;
import com.zaldefen.ulifeplus.views.GosCloudVideoView;
import com.zaldefen.ulifeplus.views.PtzWheelView;
import com.zaldefen.ulifeplus.views.StateButton;
import com.zaldefen.ulifeplus.views.TalkSendStatusView;
import com.zaldefen.ulifeplus.views.VideoQualityView;
import com.zaldefen.ulifeplus.views.timescale.view.TimeScaleRecyclerView;
import com.projectnursery.smartcameraplus.R;

public class CloudPlayActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views and click callbacks. It is non-null from construction
   * until the first unbind sets it to null, and that null is how a repeated unbind is detected and
   * rejected.
   */
  private CloudPlayActivity target;

  /**
   * This field and the sixteen after it each hold one view that got a click listener, so unbind
   * can reach it to remove the listener without a new lookup. Views bound only to an activity
   * field, such as text_title or sb_speaker, have no entry here because nothing needs detaching
   * from them.
   */
  private View backImgView;

  private View rightImgView;

  private View playBackFileView;

  private View playRecordView;

  private View playPtzView;

  /**
   * Holds the VideoQualityView found at tv_video_quality. It is kept as a plain View because only
   * setOnClickListener is needed on it later.
   */
  private View videoQualityView;

  private View audioStateView;

  private View captureStateView;

  private View soothingMusicView;

  private View changeScreenView;

  /**
   * Holds the fl_cloudPreviewRoot FrameLayout, a container rather than a button, which is
   * clickable as a whole.
   */
  private View cloudPreviewRootView;

  private View videoCutView;

  private View cloudPlayAudioView;

  private View cloudPlayCaptureView;

  private View cloudAdView;

  private View backCurTimeView;

  private View playRooterView;

  /**
   * Binds every view in one pass, and each lookup is required. Utils.findRequiredView throws,
   * naming the field, when an id is missing from source, and castView or findRequiredViewAsType
   * throws when the view is not of the field's class. A layout that drops or retypes one of these
   * ids therefore fails here at bind time instead of leaving a null field for later code. The
   * quoted description strings only feed those error messages.
   */
  @UiThread
  public CloudPlayActivity_ViewBinding(CloudPlayActivity target, View source) {
    // target is stored first: the listeners created below receive the activity directly, while
    // unbind later relies on this field.
    this.target = target;

    // view is reused for every clickable lookup, carrying the found view from the lookup through
    // the cast, the field save and the listener install.
    View view;
    // Clickable views follow four steps: find the view as a plain View, cast it into the activity
    // field, keep it in a field here, then attach a listener built from this binding and the
    // activity. Skipping the keep step would leave unbind unable to detach that listener.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    // BackImgClickListener forwards the clicked view to the activity's onClick. That one method
    // therefore receives clicks from every view whose listener forwards the same way.
    view.setOnClickListener(new BackImgClickListener(this, target));
    // Views with no click handler are found and cast in a single findRequiredViewAsType call and
    // are not kept in a binding field.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_img, "field 'mRightImg' and method 'onClick'");
    target.mRightImg = Utils.castView(view, R.id.right_img, "field 'mRightImg'", ImageView.class);
    rightImgView = view;
    view.setOnClickListener(new RightImgClickListener(this, target));
    target.mMultiViewPlayView = Utils.findRequiredViewAsType(source, R.id.mutil_view_play_view, "field 'mMultiViewPlayView'", MultiVideoPlayView.class);
    target.mRlPlay = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'mRlPlay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ibtn_play_back_file, "field 'mIbtnPlayBackFile' and method 'onClick'");
    target.mIbtnPlayBackFile = Utils.castView(view, R.id.ibtn_play_back_file, "field 'mIbtnPlayBackFile'", ImageButton.class);
    playBackFileView = view;
    view.setOnClickListener(new PlayBackFileClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ibtn_play_record, "field 'mIbtnPlayRecord' and method 'onClick'");
    target.mIbtnPlayRecord = Utils.castView(view, R.id.ibtn_play_record, "field 'mIbtnPlayRecord'", ImageButton.class);
    playRecordView = view;
    view.setOnClickListener(new PlayRecordClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ibtn_play_ptz, "field 'mIbtnPlayPtz' and method 'onClick'");
    target.mIbtnPlayPtz = Utils.castView(view, R.id.ibtn_play_ptz, "field 'mIbtnPlayPtz'", ImageButton.class);
    playPtzView = view;
    view.setOnClickListener(new PlayPtzClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_video_quality, "field 'mTvVideoQuality' and method 'onClick'");
    // tv_video_quality is bound as a VideoQualityView, so it must be one in the layout or the cast
    // throws.
    target.mTvVideoQuality = Utils.castView(view, R.id.tv_video_quality, "field 'mTvVideoQuality'", VideoQualityView.class);
    videoQualityView = view;
    view.setOnClickListener(new VideoQualityClickListener(this, target));
    target.mLlPlayCtrl = Utils.findRequiredViewAsType(source, R.id.ll_play_ctrl, "field 'mLlPlayCtrl'", LinearLayout.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.sb_audio, "field 'mSbAudio' and method 'onClick'");
    target.mSbAudio = Utils.castView(view, R.id.sb_audio, "field 'mSbAudio'", StateButton.class);
    audioStateView = view;
    view.setOnClickListener(new AudioClickListener(this, target));
    // sb_speaker is a StateButton like sb_audio and sb_capture, but it gets no listener here, so
    // this binding routes no clicks from it.
    target.mSbSpeaker = Utils.findRequiredViewAsType(source, R.id.sb_speaker, "field 'mSbSpeaker'", StateButton.class);
    view = Utils.findRequiredView(source, R.id.sb_capture, "field 'mSbCapture' and method 'onClick'");
    target.mSbCapture = Utils.castView(view, R.id.sb_capture, "field 'mSbCapture'", StateButton.class);
    captureStateView = view;
    view.setOnClickListener(new CaptureClickListener(this, target));
    target.mLlPlaySpeakContent = Utils.findRequiredViewAsType(source, R.id.ll_play_speak_content, "field 'mLlPlaySpeakContent'", LinearLayout.class);
    target.mRlPlayPtzContent = Utils.findRequiredViewAsType(source, R.id.rl_play_ptz_content, "field 'mRlPlayPtzContent'", PtzWheelView.class);
    target.mFlPlayBottomContent = Utils.findRequiredViewAsType(source, R.id.fl_play_bottom_content, "field 'mFlPlayBottomContent'", FrameLayout.class);
    target.mTalkStatusView = Utils.findRequiredViewAsType(source, R.id.talk_status_view, "field 'mTalkStatusView'", TalkSendStatusView.class);
    target.mRlDevSwitch = Utils.findRequiredViewAsType(source, R.id.rl_dev_switch, "field 'mRlDevSwitch'", RelativeLayout.class);
    target.mTvCameraStatus = Utils.findRequiredViewAsType(source, R.id.tv_camera_status, "field 'mTvCameraStatus'", TextView.class);
    target.mLlPtzRooter = Utils.findRequiredViewAsType(source, R.id.ll_ptz_rooter, "field 'mLlPtzRooter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_soothingMusic, "field 'mIvSoothingMusic' and method 'onClick'");
    target.mIvSoothingMusic = Utils.castView(view, R.id.iv_soothingMusic, "field 'mIvSoothingMusic'", ImageView.class);
    soothingMusicView = view;
    view.setOnClickListener(new SoothingMusicClickListener(this, target));
    target.mLlRightCtrl = Utils.findRequiredViewAsType(source, R.id.ll_right_ctrl, "field 'mLlRightCtrl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_change_screen, "field 'mIvChangeScreen' and method 'onClick'");
    target.mIvChangeScreen = Utils.castView(view, R.id.iv_change_screen, "field 'mIvChangeScreen'", ImageView.class);
    changeScreenView = view;
    // From here on the listener classes are not named after their view. Change-screen, cloud
    // preview root, video cut, cloud audio, cloud capture, ad and back-to-current-time each get a
    // differently named class, so match a listener to its view by the lookup just above it.
    view.setOnClickListener(new BindingClickActionOne(this, target));
    target.mLlRightMusic = Utils.findRequiredViewAsType(source, R.id.ll_right_music, "field 'mLlRightMusic'", LinearLayout.class);
    target.mRvAddDev = Utils.findRequiredViewAsType(source, R.id.rv_add_dev, "field 'mRvAddDev'", RecyclerView.class);
    target.mLlAddDevContent = Utils.findRequiredViewAsType(source, R.id.ll_add_dev_content, "field 'mLlAddDevContent'", LinearLayout.class);
    // The four EnableLinearLayout views are bound without listeners, so this binding routes no
    // clicks from them.
    target.mLlPlayPtz = Utils.findRequiredViewAsType(source, R.id.ll_play_ptz, "field 'mLlPlayPtz'", EnableLinearLayout.class);
    target.mLlVideoQuality = Utils.findRequiredViewAsType(source, R.id.ll_video_quality, "field 'mLlVideoQuality'", EnableLinearLayout.class);
    target.mLlPlayCallback = Utils.findRequiredViewAsType(source, R.id.ll_play_callback, "field 'mLlPlayCallback'", EnableLinearLayout.class);
    target.mLlPlayRecord = Utils.findRequiredViewAsType(source, R.id.ll_play_record, "field 'mLlPlayRecord'", EnableLinearLayout.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", GosCloudVideoView.class);
    target.mTimeScaleRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerTimeScaleView, "field 'mTimeScaleRecyclerView'", TimeScaleRecyclerView.class);
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'mSpinner'", AppCompatSpinner.class);
    target.mCloudPreview = Utils.findRequiredViewAsType(source, R.id.iv_cloudPreview, "field 'mCloudPreview'", ImageView.class);
    target.mTvCloudPreviewTime = Utils.findRequiredViewAsType(source, R.id.tv_cloudPreviewTime, "field 'mTvCloudPreviewTime'", TextView.class);
    // fl_cloudPreviewRoot is a FrameLayout made clickable as a whole. The preview image and time
    // text bound just above have no listeners of their own.
    view = Utils.findRequiredView(source, R.id.fl_cloudPreviewRoot, "field 'mFlCloudPreviewRoot' and method 'onClick'");
    target.mFlCloudPreviewRoot = Utils.castView(view, R.id.fl_cloudPreviewRoot, "field 'mFlCloudPreviewRoot'", FrameLayout.class);
    cloudPreviewRootView = view;
    view.setOnClickListener(new BindingClickActionTwo(this, target));
    target.mImageView_cloudPreviewPlayVideo = Utils.findRequiredViewAsType(source, R.id.imageView_cloudPreviewPlayVideo, "field 'mImageView_cloudPreviewPlayVideo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_cloud_play_video_cut, "field 'mBtnCloudPlayVideoCut' and method 'onClick'");
    target.mBtnCloudPlayVideoCut = Utils.castView(view, R.id.btn_cloud_play_video_cut, "field 'mBtnCloudPlayVideoCut'", Button.class);
    videoCutView = view;
    view.setOnClickListener(new BindingClickActionThree(this, target));
    view = Utils.findRequiredView(source, R.id.btn_cloud_play_audio, "field 'mBtnCloudPlayAudio' and method 'onClick'");
    target.mBtnCloudPlayAudio = Utils.castView(view, R.id.btn_cloud_play_audio, "field 'mBtnCloudPlayAudio'", Button.class);
    cloudPlayAudioView = view;
    view.setOnClickListener(new BindingClickActionFour(this, target));
    view = Utils.findRequiredView(source, R.id.btn_cloud_play_capture, "field 'mBtnCloudPlayCapture' and method 'onClick'");
    target.mBtnCloudPlayCapture = Utils.castView(view, R.id.btn_cloud_play_capture, "field 'mBtnCloudPlayCapture'", Button.class);
    cloudPlayCaptureView = view;
    view.setOnClickListener(new CloudPlayClickListenerOne(this, target));
    target.mFlVideoViewRooter = Utils.findRequiredViewAsType(source, R.id.fl_videoViewRooter, "field 'mFlVideoViewRooter'", FrameLayout.class);
    target.mLlTimeControlView = Utils.findRequiredViewAsType(source, R.id.ll_timeControlView, "field 'mLlTimeControlView'", LinearLayout.class);
    target.mLlBtnRooter = Utils.findRequiredViewAsType(source, R.id.ll_btnRooter, "field 'mLlBtnRooter'", LinearLayout.class);
    target.mPreviewProgressBar = Utils.findRequiredViewAsType(source, R.id.previewProgressBar, "field 'mPreviewProgressBar'", ProgressBar.class);
    target.mVvProgressBar = Utils.findRequiredViewAsType(source, R.id.vvProgressBar, "field 'mVvProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_cloud_ad, "field 'mImageViewCloudAd' and method 'onClick'");
    target.mImageViewCloudAd = Utils.castView(view, R.id.iv_cloud_ad, "field 'mImageViewCloudAd'", ImageView.class);
    cloudAdView = view;
    view.setOnClickListener(new CloudPlayClickListenerTwo(this, target));
    view = Utils.findRequiredView(source, R.id.iv_back_curtime, "field 'mImageViewCloudBackCurTime' and method 'onClick'");
    target.mImageViewCloudBackCurTime = Utils.castView(view, R.id.iv_back_curtime, "field 'mImageViewCloudBackCurTime'", ImageView.class);
    backCurTimeView = view;
    view.setOnClickListener(new CloudPlayClickListenerThree(this, target));
    // fl_playRooter is the last clickable view; the three containers after it are bound without
    // listeners.
    view = Utils.findRequiredView(source, R.id.fl_playRooter, "field 'mFlPlayRooter' and method 'onClick'");
    target.mFlPlayRooter = Utils.castView(view, R.id.fl_playRooter, "field 'mFlPlayRooter'", FrameLayout.class);
    playRooterView = view;
    view.setOnClickListener(new PlayRooterClickListener(this, target));
    target.mLlTimeScaleRooter = Utils.findRequiredViewAsType(source, R.id.ll_timeScaleRooter, "field 'mLlTimeScaleRooter'", LinearLayout.class);
    target.mLlHorizontalContainer = Utils.findRequiredViewAsType(source, R.id.ll_horizontal_container, "field 'mLlHorizontalContainer'", LinearLayout.class);
    target.mLlVerticalContainer = Utils.findRequiredViewAsType(source, R.id.ll_vertical_container, "field 'mLlVerticalContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudPlayActivity target = this.target;
    // Example: calling unbind and then unbind again makes the second call throw
    // IllegalStateException with the already-cleared message, and nothing is cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field assigned in the constructor is nulled, including the listener-less
    // ones, so the activity keeps no reference to the old views. A field added to the constructor
    // needs a matching line here, or it keeps its view after unbinding.
    target.mBackImg = null;
    target.mTextTitle = null;
    target.mRightImg = null;
    target.mMultiViewPlayView = null;
    target.mRlPlay = null;
    target.mIbtnPlayBackFile = null;
    target.mIbtnPlayRecord = null;
    target.mIbtnPlayPtz = null;
    target.mTvVideoQuality = null;
    target.mLlPlayCtrl = null;
    target.mToolBar = null;
    target.mSbAudio = null;
    target.mSbSpeaker = null;
    target.mSbCapture = null;
    target.mLlPlaySpeakContent = null;
    target.mRlPlayPtzContent = null;
    target.mFlPlayBottomContent = null;
    target.mTalkStatusView = null;
    target.mRlDevSwitch = null;
    target.mTvCameraStatus = null;
    target.mLlPtzRooter = null;
    target.mIvSoothingMusic = null;
    target.mLlRightCtrl = null;
    target.mIvChangeScreen = null;
    target.mLlRightMusic = null;
    target.mRvAddDev = null;
    target.mLlAddDevContent = null;
    target.mLlPlayPtz = null;
    target.mLlVideoQuality = null;
    target.mLlPlayCallback = null;
    target.mLlPlayRecord = null;
    target.mVideoView = null;
    target.mTimeScaleRecyclerView = null;
    target.mSpinner = null;
    target.mCloudPreview = null;
    target.mTvCloudPreviewTime = null;
    target.mFlCloudPreviewRoot = null;
    target.mImageView_cloudPreviewPlayVideo = null;
    target.mBtnCloudPlayVideoCut = null;
    target.mBtnCloudPlayAudio = null;
    target.mBtnCloudPlayCapture = null;
    target.mFlVideoViewRooter = null;
    target.mLlTimeControlView = null;
    target.mLlBtnRooter = null;
    target.mPreviewProgressBar = null;
    target.mVvProgressBar = null;
    target.mImageViewCloudAd = null;
    target.mImageViewCloudBackCurTime = null;
    target.mFlPlayRooter = null;
    target.mLlTimeScaleRooter = null;
    target.mLlHorizontalContainer = null;
    target.mLlVerticalContainer = null;

    // Each kept view has its listener set to null before its field is cleared, since that field is
    // the only handle to the view here; the listener holds both this binding and the activity. All
    // of these fields are non-null at this point because the constructor assigns every one of them
    // or throws.
    backImgView.setOnClickListener(null);
    backImgView = null;
    rightImgView.setOnClickListener(null);
    rightImgView = null;
    playBackFileView.setOnClickListener(null);
    playBackFileView = null;
    playRecordView.setOnClickListener(null);
    playRecordView = null;
    playPtzView.setOnClickListener(null);
    playPtzView = null;
    videoQualityView.setOnClickListener(null);
    videoQualityView = null;
    audioStateView.setOnClickListener(null);
    audioStateView = null;
    captureStateView.setOnClickListener(null);
    captureStateView = null;
    soothingMusicView.setOnClickListener(null);
    soothingMusicView = null;
    changeScreenView.setOnClickListener(null);
    changeScreenView = null;
    cloudPreviewRootView.setOnClickListener(null);
    cloudPreviewRootView = null;
    videoCutView.setOnClickListener(null);
    videoCutView = null;
    cloudPlayAudioView.setOnClickListener(null);
    cloudPlayAudioView = null;
    cloudPlayCaptureView.setOnClickListener(null);
    cloudPlayCaptureView = null;
    cloudAdView.setOnClickListener(null);
    cloudAdView = null;
    backCurTimeView.setOnClickListener(null);
    backCurTimeView = null;
    playRooterView.setOnClickListener(null);
    playRooterView = null;
  }
}
