/*
 * Shows a panorama camera's live stream. initData builds a BackPlayFilePresenter decoder that
 * outputs YUV420 and then calls presenter.startPlay(this); packets that reach onFrame are pushed
 * into that decoder, and decCallBack draws each decoded picture on VrVideoView or writes audio to
 * an AudioTrackWrapper. The static display mode and interactive flag go with every frame drawn,
 * and touch handlers on the popup images change the mode and redraw. Two pager pages hold the
 * voice, cruise, mode, show, playback and definition controls, while record and snapshot arrive
 * through onViewClicked from the view binding. onDestroy closes an open recording and stops the
 * stream before releasing the decoder, audio track, view and sounds.
 */
package com.zaldefen.ulifeplus.ui.vr;

import android.content.Context;
import android.content.Intent;
import android.goscam.weights.CustomPopWindow;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obravia.avplayer.jni.AvPlayerCodec;
import com.zaldefen.gl.VrVideoView;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.adapter.VrPagerAdapter;
import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.ui.backplay.date.BackPlayDatesActivity;
import com.zaldefen.ulifeplus.util.FileUtils;
import com.projectnursery.smartcameraplus.R;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import app.core.device.task.frame.DataFrame;
import app.core.device.task.listener.FrameListener;
import app.core.player.audio.AudioTrackWrapper;
import base.core.player.BackPlayFilePresenter;
import base.core.player.type.CacheMode;
import base.core.player.type.MediaFrameType;
import base.core.player.type.PlayRecordEvent;

/**
 * Live view of a VR (panorama) camera: the stream is decoded to YUV and drawn by VrVideoView with
 * the display mode and cruise flag below. Same controls as VrDemoActivity, plus record, talk,
 * snapshot, audio, quality and SD-card playback.
 */
public class VrPlayActivity extends BaseActivity<VrPresenter> implements AvPlayerCodec.OnDecCallBack, AvPlayerCodec.OnRecCallBack,
        FrameListener, VrPlayView, View.OnClickListener, View.OnTouchListener {

    /**
     * Static, so decCallBack and onTouch pass the same value to the view; -1 is the starting value
     * and the value written on touch release, and onTouch sets 0 to 6 for the chosen layout.
     */
    public static int displayMode = -1;
    /**
     * Passed unchanged to every updateFrame call; this class never changes it.
     */
    public static boolean interactive = true;
    /**
     * 0 is the lifting direction, 1 lateral; set from the device type in initData and by the
     * direction popup, it picks which popup show_tv opens and whether show_two maps to mode 6 or
     * 2.
     */
    private static int panoramaType;

    /**
     * These five are assigned by VrPlayActivity_ViewBinding rather than looked up here, and are
     * null again after unbind.
     */
    VrVideoView mVideoView;
    ViewPager mViewpager;
    ImageView mCusorImg;
    TextView mRecordTv;
    TextView mSpeakTv;

    /**
     * Found on page one in initPages; it gets a touch listener, not a click listener.
     */
    TextView cruiseTv;
    private TextView voiceTv;
    private TextView modeTv;
    private TextView showTv;
    private TextView playbackTv;
    private TextView definitionTv;
    /**
     * Page one then page two, the order VrPagerAdapter receives them in.
     */
    private List<View> pageViews = new ArrayList<View>();

    private ImageView modeOneImg;
    private ImageView modeTwoImg;
    private ImageView modeThreeImg;
    private ImageView modeFourImg;
    private ImageView hoistImg;
    private ImageView sideImg;
    private ImageView showOneImg;
    private ImageView showTwoImg;
    /**
     * modePopup offers four layouts for panoramaType 0, showPopup two layouts for type 1,
     * directionPopup picks lifting or lateral.
     */
    private CustomPopWindow modePopup;
    private CustomPopWindow showPopup;
    private CustomPopWindow directionPopup;

    /**
     * Up to 10 streams; the two ids are load handles played at full volume for snapshot and
     * record.
     */
    private SoundPool soundPool;
    private int shotSoundId;
    private int recordSoundId;

    private BackPlayFilePresenter player;
    private AudioTrackWrapper audioPlayer;
    /**
     * Volatile so the decode callback sees the toggle made in onClick.
     */
    private volatile boolean audioOn;
    /**
     * True between startRecording and stopRecord; onDestroy uses it to close a recording left
     * open.
     */
    private boolean recording;
    /**
     * Set when recording starts and reused when it stops and in onDestroy, so all three refer to
     * the same file.
     */
    private String recordPath;
    /**
     * 0 main stream (high definition), 1 sub stream.
     */
    private int quality = 0;
    private String deviceName;
    /**
     * The "type" extra, 1 when the extra is absent, which gives the 360-degree setup.
     */
    private int videoType;

    /**
     * type 1 is a 360-degree camera, any other a 180-degree one.
     */
    public static void start(Context context, String uid, String name, int type) {
        // handleIntent reads deviceName and type back; EXTRA_DEVICE_ID is not read in this class.
        Intent intent = new Intent(context, VrPlayActivity.class);
        intent.putExtra("EXTRA_DEVICE_ID", uid);
        intent.putExtra("deviceName", name);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // The view binding expects video_view, viewpager, cusor_img, record_tv, speak_tv and
        // phone_tv in this layout.
        return R.layout.activity_vr_demo;
    }

    @Override
    protected void handleIntent(Intent intent) {
        deviceName = intent.getStringExtra("deviceName");
        videoType = intent.getIntExtra("type", 1);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // deviceName comes from handleIntent, so that must have run first.
        setTitleText(deviceName);
        // SoundPool loads are asynchronous, so a tap before loading ends may play no sound.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
        shotSoundId = soundPool.load(this, R.raw.cam_shot, 1);
        recordSoundId = soundPool.load(this, R.raw.record, 1);
        // Pages and popups must exist first: the steps below set images on popup views and icons
        // on mode_tv and show_tv.
        initPages();
        initPopups();
        // Type 1 starts the view with model -1 and lifting direction; any other type uses model 5
        // and lateral.
        if (videoType == 1) {
            mVideoView.setInitialModel(-1);
            panoramaType = 0;
            updateDirectionButtons(0);
        } else {
            mVideoView.setInitialModel(5);
            panoramaType = 1;
            updateDirectionButtons(1);
        }
        // Either type begins with the circular layout shown as selected.
        updateModeButtons(1);
        // Must follow initPopups, since it attaches listeners to the popup images.
        bindTouchListeners();

        // Callbacks are set before start(0); YUV420 output is the only video type decCallBack
        // draws.
        audioPlayer = new AudioTrackWrapper();
        player = new BackPlayFilePresenter();
        player.setOnDecCallBack(this);
        player.setOnRecCallBack(this);
        player.start(0);
        player.setOutputType(MediaFrameType.YUV420);
        player.setCache(CacheMode.StreamCache, 60, 204800);
        player.setPollInterval(100);
        // Runs last, once the decoder is configured to accept data in onFrame.
        presenter.startPlay(this);
    }

    /**
     * Both pages are inflated without a parent and their controls are looked up inside each page
     * view.
     */
    private void initPages() {
        View pageOne = getLayoutInflater().inflate(R.layout.vr_page_one, null);
        View pageTwo = getLayoutInflater().inflate(R.layout.vr_page_two, null);
        pageViews.add(pageOne);
        pageViews.add(pageTwo);

        voiceTv = ButterKnife.findById(pageOne, R.id.voice_tv);
        cruiseTv = ButterKnife.findById(pageOne, R.id.cruise_tv);
        modeTv = ButterKnife.findById(pageOne, R.id.mode_tv);
        showTv = ButterKnife.findById(pageOne, R.id.show_tv);
        playbackTv = ButterKnife.findById(pageTwo, R.id.playback_tv);
        definitionTv = ButterKnife.findById(pageTwo, R.id.definition_tv);

        // cruiseTv is left out here; bindTouchListeners gives it a touch listener instead.
        voiceTv.setOnClickListener(this);
        modeTv.setOnClickListener(this);
        showTv.setOnClickListener(this);
        playbackTv.setOnClickListener(this);
        definitionTv.setOnClickListener(this);

        mViewpager.setAdapter(new VrPagerAdapter(pageViews));
        mViewpager.addOnPageChangeListener(new VrPlayPageChangeListener(this));
    }

    /**
     * Built once and reused on every tap; only modePopup is set touchable, and the images found
     * here get touch listeners in bindTouchListeners.
     */
    private void initPopups() {
        View modePopView = getLayoutInflater().inflate(R.layout.show_pop, null);
        modePopup = new CustomPopWindow.PopupWindowBuilder(this).setTouchable(true).setView(modePopView).create();
        modeOneImg = ButterKnife.findById(modePopView, R.id.mode_one);
        modeTwoImg = ButterKnife.findById(modePopView, R.id.mode_two);
        modeThreeImg = ButterKnife.findById(modePopView, R.id.mode_three);
        modeFourImg = ButterKnife.findById(modePopView, R.id.mode_four);

        View showPopView = getLayoutInflater().inflate(R.layout.side_pop, null);
        showPopup = new CustomPopWindow.PopupWindowBuilder(this).setView(showPopView).create();
        showOneImg = ButterKnife.findById(showPopView, R.id.show_one);
        showTwoImg = ButterKnife.findById(showPopView, R.id.show_two);

        View directionPopView = getLayoutInflater().inflate(R.layout.mode_pop, null);
        directionPopup = new CustomPopWindow.PopupWindowBuilder(this).setView(directionPopView).create();
        hoistImg = ButterKnife.findById(directionPopView, R.id.hoist_img);
        sideImg = ButterKnife.findById(directionPopView, R.id.side_img);
    }

    /**
     * All popup images share onTouch; cruise and speak get their own listeners, each holding this
     * activity.
     */
    private void bindTouchListeners() {
        cruiseTv.setOnTouchListener(new VrPlayCruiseTouchListener(this));
        mSpeakTv.setOnTouchListener(new VrPlaySpeakTouchListener(this));
        modeOneImg.setOnTouchListener(this);
        modeTwoImg.setOnTouchListener(this);
        modeThreeImg.setOnTouchListener(this);
        modeFourImg.setOnTouchListener(this);
        hoistImg.setOnTouchListener(this);
        sideImg.setOnTouchListener(this);
        showOneImg.setOnTouchListener(this);
        showTwoImg.setOnTouchListener(this);
    }

    /**
     * Resets all six layout images, then marks the chosen one and puts its icon on show_tv.
     * Example: i=1 selects the circular button in both popups; i=5 only the view-angle button; any
     * other i leaves all normal and show_tv unchanged.
     */
    private void updateModeButtons(int i) {
        modeOneImg.setImageResource(R.drawable.btn_circular_2_normal);
        modeTwoImg.setImageResource(R.drawable.btn_the_bucket_2_normal);
        modeThreeImg.setImageResource(R.drawable.btn_the_two_pictures_2_normal);
        modeFourImg.setImageResource(R.drawable.btn_four_images_2_normal);
        showOneImg.setImageResource(R.drawable.btn_circular_2_normal);
        showTwoImg.setImageResource(R.drawable.btn_visual_angle_2_normal);
        switch (i) {
            case 1:
                modeOneImg.setImageResource(R.drawable.btn_circular_select);
                showOneImg.setImageResource(R.drawable.btn_circular_select);
                showTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_circular_normal, 0, 0);
                break;
            case 2:
                modeTwoImg.setImageResource(R.drawable.btn_the_bucket_select);
                showTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_the_bucket_normal, 0, 0);
                break;
            case 3:
                modeThreeImg.setImageResource(R.drawable.btn_the_two_pictures_select);
                showTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_the_two_pictures_normal, 0, 0);
                break;
            case 4:
                modeFourImg.setImageResource(R.drawable.btn_four_images_select);
                showTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_four_images_normal, 0, 0);
                break;
            case 5:
                showTwoImg.setImageResource(R.drawable.btn_visual_angle_select);
                showTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_visual_angle_normal, 0, 0);
                break;
        }
    }

    /**
     * 0 marks lifting, 1 lateral; any value other than 0 gives mode_tv the lateral icon.
     */
    private void updateDirectionButtons(int i) {
        hoistImg.setImageResource(i == 0 ? R.drawable.btn_lifting_select : R.drawable.btn_lifting_2_normal);
        sideImg.setImageResource(i == 1 ? R.drawable.btn_lateral_loading_select : R.drawable.btn_lateral_loading_2_normal);
        modeTv.setCompoundDrawablesWithIntrinsicBounds(0, i == 0 ? R.drawable.btn_lifting_select : R.drawable.btn_lateral_loading_select, 0, 0);
    }

    /**
     * record_tv starts or stops recording the stream, phone_tv takes a snapshot.
     */
    public void onViewClicked(View view) {
        // Read on every click before the id is checked, so userInfo must already be set.
        String userName = UlifeplusApp.instance.userInfo.userName;
        switch (view.getId()) {
            case R.id.record_tv:
                // The same sound plays for both start and stop.
                soundPool.play(recordSoundId, 1, 1, 0, 0, 1);
                if (recording) {
                    player.stopRecord();
                    mRecordTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.record_select, 0, 0);
                    // The file is added to the gallery only after stopRecord closes it.
                    FileUtils.addToGallery(this, recordPath);
                    showToast(getString(R.string.save_video_path) + recordPath);
                } else {
                    // A fresh path per recording; 101 is passed as given.
                    recordPath = FileUtils.getRecordPath(userName, presenter.deviceId);
                    player.startRecording(recordPath, 101);
                    mRecordTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_record_pressed, 0, 0);
                }
                // Flipped after either branch, so the flag matches the action just taken.
                recording = !recording;
                break;
            case R.id.phone_tv:
                // The path is handed to player.setUrl, then added to the gallery and shown in a
                // toast.
                String path = FileUtils.getSnapshotPath(userName, presenter.deviceId);
                soundPool.play(shotSoundId, 1, 1, 0, 0, 1);
                player.setUrl(path);
                FileUtils.addToGallery(this, path);
                showToast(getString(R.string.save_pic_path) + path);
                break;
        }
    }

    /**
     * Push-to-talk: true while the speak button is held.
     */
    public void startTalk(boolean talk) {
        // The held state comes from VrPlaySpeakTouchListener; release stops the talk.
        if (talk) {
            presenter.startTalk();
        } else {
            presenter.stopTalk();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.voice_tv:
                // Presenter audio and the local track toggle together; decCallBack writes audio
                // only while audioOn is true.
                audioOn = !audioOn;
                presenter.setAudio(audioOn);
                if (audioOn) {
                    audioPlayer.start();
                } else {
                    audioPlayer.stop();
                }
                break;
            case R.id.mode_tv:
                // The negative y offset lifts the popup above the button: button height plus popup
                // height plus 40. Example: 120 and 200 give -360.
                directionPopup.showAsDropDown(modeTv, 0, -(modeTv.getHeight() + directionPopup.getHeight() + 40));
                break;
            case R.id.show_tv:
                // Lifting (0) opens the four-layout popup, lateral (1) the two-layout one.
                if (panoramaType == 0) {
                    modePopup.showAsDropDown(showTv, 0, -(showTv.getHeight() + modePopup.getHeight() + 40));
                } else {
                    showPopup.showAsDropDown(showTv, 0, -(showTv.getHeight() + showPopup.getHeight() + 40));
                }
                break;
            case R.id.playback_tv:
                BackPlayDatesActivity.start(this, presenter.deviceId);
                break;
            case R.id.definition_tv:
                // Alternates 0 and 1 on each tap and passes the new value to the presenter.
                quality = quality == 0 ? 1 : 0;
                presenter.setQuality(quality);
                break;
        }
    }

    /**
     * Same display-mode choices as the demo screen: press selects, release redraws with mode -1.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // This switch runs for every touch event, moves included. Example: show_two with
        // panoramaType 1 sets displayMode 6 on down, and the up event resets it to -1.
        switch (v.getId()) {
            case R.id.hoist_img:
                updateDirectionButtons(0);
                panoramaType = 0;
                break;
            case R.id.side_img:
                updateDirectionButtons(1);
                panoramaType = 1;
                break;
            case R.id.mode_one:
                updateModeButtons(1);
                displayMode = 0;
                break;
            case R.id.mode_two:
                updateModeButtons(2);
                displayMode = 1;
                break;
            case R.id.mode_three:
                updateModeButtons(3);
                displayMode = 3;
                break;
            case R.id.mode_four:
                updateModeButtons(4);
                displayMode = 4;
                break;
            case R.id.show_one:
                updateModeButtons(1);
                displayMode = 5;
                break;
            case R.id.show_two:
                updateModeButtons(5);
                displayMode = panoramaType == 1 ? 6 : 2;
                break;
        }
        // Only down and up redraw; every other action returns after the selection update above.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                displayMode = -1;
                break;
            default:
                return true;
        }
        // A zero-filled buffer of one YUV420 frame, width*height*3/2 (1920x1080 gives 3110400
        // bytes), sized from the last decoded frame; the final flag is true here and false in
        // decCallBack.
        ByteBuffer buffer = ByteBuffer.allocate(VrVideoView.frameWidth * VrVideoView.frameHeight * 3 / 2);
        mVideoView.updateFrame(buffer, VrVideoView.frameWidth, VrVideoView.frameHeight, displayMode, interactive, true);
        return true;
    }

    /**
     * Stream packets from the connection's data thread, handed to the decoder unchanged.
     */
    @Override
    public void onFrame(String deviceId, DataFrame frame) {
        // Null frames are skipped; the whole data array is pushed with length and 1 as given.
        if (frame != null && player != null) {
            player.pushData(frame.data, frame.data.length, 1);
        }
    }

    @Override
    public void decCallBack(MediaFrameType frameType, byte[] data, int dataSize, int width, int height, int rotateType, int format, int nPTSTimestamp, int ptsTimeStamp, String UTCTimeStamp) {
        // Decoded YUV420 sizes are stored in VrVideoView's static fields, which onTouch reuses;
        // other frame types are dropped, and audio is dropped while audioOn is false.
        if (MediaFrameType.YUV420 == frameType && data != null) {
            VrVideoView.frameWidth = width;
            VrVideoView.frameHeight = height;
            mVideoView.updateFrame(ByteBuffer.wrap(data), width, height, displayMode, interactive, false);
        } else if (MediaFrameType.AUDIO == frameType && data != null && audioOn) {
            audioPlayer.write(data, data.length);
        }
    }

    @Override
    public void recCallBack(PlayRecordEvent playRecordEvent, long playHandler, long userPtr) {

    }

    @Override
    public void showConnectFailed() {
        showToast(getString(R.string.dev_connect_falied));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The view pauses and resumes with the activity.
        mVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoView.resume();
    }

    @Override
    protected void onDestroy() {
        // A recording still open is closed and added to the gallery before the player is stopped
        // below.
        if (recording) {
            player.stopRecord();
            FileUtils.addToGallery(this, recordPath);
        }
        // Presenter playback stops first; then the player is stopped, its callbacks cleared and it
        // is released.
        presenter.stopPlay();
        super.onDestroy();
        player.stop();
        player.setOnDecCallBack(null);
        player.setOnRecCallBack(null);
        player.release();
        audioPlayer.stop();
        audioPlayer.release();
        mVideoView.release();
        soundPool.release();
    }
}
