/*
 * Plays a demo panoramic video and lets the user switch how it is projected. initData builds the
 * decoder, sounds, pager pages and popups, picks the 360 or 180 setup from the intent type, and
 * asks the presenter for the clip. Once the file is local, showDownloadedFile opens it in the
 * player. Each decoded YUV420 frame reaches decCallBack, which hands it to the VrVideoView
 * together with the static displayMode and interactive values. Touches on popup images set
 * displayMode and panoramaType and force a redraw.
 */
package com.zaldefen.ulifeplus.ui.vr;

import android.content.Context;
import android.content.Intent;
import android.goscam.weights.CustomPopWindow;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obravia.avplayer.jni.AvPlayerCodec;
import com.zaldefen.gl.VrVideoView;
import com.zaldefen.ulifeplus.adapter.VrPagerAdapter;
import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.util.PermissionHelper;
import com.projectnursery.smartcameraplus.R;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import base.core.player.BackPlayFilePresenter;
import base.core.player.type.MediaFrameType;
import base.core.player.type.PlayRecordEvent;

public class VrDemoActivity extends BaseActivity<VrDemoPresenter> implements AvPlayerCodec.OnDecCallBack, AvPlayerCodec.OnRecCallBack, VrDemoView, View.OnClickListener, View.OnTouchListener {


    /**
     * Display mode passed with every frame. onTouch sets it for each popup image and resets it to
     * -1 when the finger lifts.
     */
    public static int displayMode = -1;
    /**
     * 0 for the 360 setup or after a touch on the hoist image, 1 for the 180 setup or after a
     * touch on the side image. It chooses which popup show_tv opens and what the show_two image
     * maps to.
     */
    private static int panoramaType;
    VrVideoView mVideoView;
    ViewPager mViewpager;
    ImageView mCusorImg;
    TextView mRecordTv;
    TextView mSpeakTv;
    TextView mPhoneTv;
    FrameLayout mVideoLayout;
    private ImageView modeOneImg;
    private ImageView modeTwoImg;
    private ImageView modeThreeImg;
    private ImageView modeFourImg;
    private ImageView hoistImg;
    private ImageView sideImg;

    private CustomPopWindow modePopup;
    private CustomPopWindow showPopup;
    private CustomPopWindow directionPopup;
    private ImageView showOneImg;
    private ImageView showTwoImg;

    //页面
    private List<View> pageViews = new ArrayList<View>();
    private VrPagerAdapter pagerAdapter;
    private int currentPage = 0;
    public static boolean interactive = true;
    private boolean initialized = true;
    private TextView voiceTv;
    TextView cruiseTv;
    private TextView modeTv;
    private TextView showTv;
    private TextView playbackTv;
    private TextView definitionTv;
    private TextView qualityTv;
    //播放器定义
    private BackPlayFilePresenter player;
    private int defaultCode = 0x20;
    private int videoType;


    /**
     * Launches VrDemoActivityCM. A type extra of 1 selects the 360 setup; any other value selects
     * the 180 setup.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, VrDemoActivityCM.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    /**
     * Builds three popups from separate layouts and keeps their option images. bindTouchListeners
     * and updateModeButtons later use those images, so this must run before both.
     */
    private void initPopups() {
        View modePopView = getLayoutInflater().inflate(R.layout.show_pop, null);
        modePopup = new CustomPopWindow.PopupWindowBuilder(this)
                .setTouchable(true)
                .setView(modePopView)
                .create();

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

    //控制声音
    private SoundPool soundPool;
    private int shotSoundId;
    private int recordSoundId;
    private int fwSoundId;
    private int gjSoundId;

    private void initSounds() {
        // 初始化音效
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
        shotSoundId = soundPool.load(this, R.raw.cam_shot, 1);
        recordSoundId = soundPool.load(this, R.raw.record, 1);
        fwSoundId = soundPool.load(this, R.raw.fw, 1);
        gjSoundId = soundPool.load(this, R.raw.gj, 1);
    }

    /**
     * Inflates two control pages for the pager and wires their clicks to onClick, which acts only
     * on the show_tv and mode_tv ids.
     */
    private void initPages() {
        View pageOne = getLayoutInflater().inflate(R.layout.vr_page_one, null);
        View pageTwo = getLayoutInflater().inflate(R.layout.vr_page_two, null);
        pageViews.add(pageOne);
        pageViews.add(pageTwo);

        ButterKnife.bind(pageOne);
        ButterKnife.bind(pageTwo);

        voiceTv = ButterKnife.findById(pageOne, R.id.voice_tv);
        cruiseTv = ButterKnife.findById(pageOne, R.id.cruise_tv);
        modeTv = ButterKnife.findById(pageOne, R.id.mode_tv);
        showTv = ButterKnife.findById(pageOne, R.id.show_tv);
        playbackTv = ButterKnife.findById(pageTwo, R.id.playback_tv);
        definitionTv = ButterKnife.findById(pageTwo, R.id.definition_tv);
        qualityTv = ButterKnife.findById(pageTwo, R.id.quality_tv);

        voiceTv.setOnClickListener(this);
        modeTv.setOnClickListener(this);
        showTv.setOnClickListener(this);
        playbackTv.setOnClickListener(this);
        definitionTv.setOnClickListener(this);

        pagerAdapter = new VrPagerAdapter(pageViews);
        mViewpager.setAdapter(pagerAdapter);
        mViewpager.addOnPageChangeListener(new VrPageChangeListener(this));

        // The cruise and projection controls stay disabled until showDownloadedFile enables them
        // once the clip is open.
        cruiseTv.setEnabled(false);
        showTv.setEnabled(false);

    }

    /**
     * Resets all six option images to normal, then highlights the one for i and copies its icon
     * onto show_tv. 1 marks both circular images, 2 to 4 mark the other mode images, and 5 marks
     * the view-angle image. Any other i leaves everything normal and show_tv unchanged.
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
     * 0 highlights hoist and 1 highlights side, and either choice is copied onto mode_tv; other
     * values leave both images normal.
     */
    private void updateDirectionButtons(int i) {
        hoistImg.setImageResource(R.drawable.btn_lifting_2_normal);
        sideImg.setImageResource(R.drawable.btn_lateral_loading_2_normal);
        switch (i) {
            case 0:
                hoistImg.setImageResource(R.drawable.btn_lifting_select);
                modeTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_lifting_select, 0, 0);
                break;
            case 1:
                sideImg.setImageResource(R.drawable.btn_lateral_loading_select);
                modeTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_lateral_loading_select, 0, 0);
                break;
        }
    }

    /**
     * Needs the page and popup views, so initData calls it last. Cruise gets its own listener; the
     * popup images share onTouch.
     */
    private void bindTouchListeners() {
        cruiseTv.setOnTouchListener(new VrDemoCruiseTouchListener(this));
        modeOneImg.setOnTouchListener(this);
        modeTwoImg.setOnTouchListener(this);
        modeThreeImg.setOnTouchListener(this);
        modeFourImg.setOnTouchListener(this);
        hoistImg.setOnTouchListener(this);
        sideImg.setOnTouchListener(this);
        showOneImg.setOnTouchListener(this);
        showTwoImg.setOnTouchListener(this);
    }


    @Override
    protected void handleIntent(Intent intent) {
        // A missing extra defaults to 1, the 360 setup.
        videoType = intent.getIntExtra("type", 1);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //动态申请读写权限
        PermissionHelper.requestStoragePermission(this);

        //设置Vr播放器
        initPlayer();
        //设置声音
        initSounds();
        //初始化页面
        initPages();
        //初始化popup
        initPopups();

        // Order matters here. playVideo calls showDownloadedFile at once when the file already
        // exists, and that method uses the player and the page controls, so initPlayer and
        // initPages must run first. initPopups must precede the updateModeButtons calls.
        if (videoType == 1) {
            mVideoView.setInitialModel(-1);
            panoramaType = 0;
            setTitleText("VR-360");
            presenter.playVideo("http://203.0.113.8:5302/H264/kk_stream_chn0_5.h264", "360.h264");
            updateModeButtons(1);
            updateDirectionButtons(0);
        } else {
            // The 180 setup starts the view in model 5 with the side direction; the 360 setup uses
            // -1 with hoist.
            mVideoView.setInitialModel(5);
            panoramaType = 1;
            setTitleText("VR-180");
            presenter.playVideo("http://203.0.113.8:5302/H264/stream_chn0_1.h264", "180.h264");
            updateModeButtons(1);
            updateDirectionButtons(1);
          }
        bindTouchListeners();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_vr_demo;
    }


    /**
     * Runs for each decoded frame. Only YUV420 frames are drawn, matching the output type set in
     * initPlayer. The frame size is stored in VrVideoView's static fields so that onTouch can
     * build a blank frame of the same size.
     */
    @Override
    public void decCallBack(MediaFrameType frameType, byte[] data, int dataSize, int width, int height, int rotateType, int format, int nPTSTimestamp, int ptsTimeStamp, String UTCTimeStamp) {
        if (data == null) {
            Log.e("jdoe", "decCallBack: 这里解码完成了");
        }
        if (MediaFrameType.YUV420 == frameType) {
            VrVideoView.frameWidth = width;
            VrVideoView.frameHeight = height;
            // wrap does not copy, so the view reads the decoder's array directly.
            ByteBuffer byteBuffer = ByteBuffer.wrap(data);
            mVideoView.updateFrame(byteBuffer, width, height, displayMode, interactive, false);
        }
    }

    @Override
    public void recCallBack(PlayRecordEvent playRecordEvent, long playHandler, long userPtr) {

    }

    /**
     * Registers this activity for decoded frames and requests YUV420 output, the only frame type
     * decCallBack draws.
     */
    public void initPlayer() {
        player = new BackPlayFilePresenter();
        player.init();
        player.setOnDecCallBack(this);
        player.setOutputType(MediaFrameType.YUV420);
    }

    /**
     * Called by the presenter once the clip is on disk. It opens the clip, enables the cruise and
     * projection controls and shows the video view.
     */
    @Override
    public void showDownloadedFile(String filePath) {
        player.openFile(filePath, true, 110);
        cruiseTv.setEnabled(true);
        showTv.setEnabled(true);
        mVideoView.setVisibility(View.VISIBLE);
      }

    @Override
    public void showDownloadError() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.show_tv:
                if (panoramaType == 0) {
                    // The y offset lifts the popup above its anchor. With show_tv 120 tall and
                    // getHeight() returning 300, yoff is -(120 + 300 + 40) = -460 from the
                    // drop-down position.
                    modePopup.showAsDropDown(showTv, 0, -(showTv.getHeight() + modePopup.getHeight() + 40));
                } else {
                    showPopup.showAsDropDown(showTv, 0, -(showTv.getHeight() + showPopup.getHeight() + 40));
                }
                break;
            case R.id.mode_tv:
                directionPopup.showAsDropDown(modeTv, 0, -(modeTv.getHeight() + directionPopup.getHeight() + 40));
                break;
        }
    }

    /**
     * Stops and closes the player before releasing it, then frees the video view and the sound
     * pool.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.stop();
        player.close();
        player.setOnRecCallBack(null);
        player.release();
        mVideoView.release();
        soundPool.release();
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoView.resume();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every touch event first updates the state for the touched image. The mode images map to
        // displayMode 0, 1, 3 and 4, show_one maps to 5, and show_two maps to 6 when panoramaType
        // is 1 and to 2 otherwise. Hoist and side set panoramaType instead.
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
                if (panoramaType == 1) {
                    displayMode = 6;
                } else {
                    displayMode = 2;
                }
                break;
        }

        // only press and release redraw the frame; releasing resets the display mode
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            default:
                return true;
            case MotionEvent.ACTION_UP:
                displayMode = -1;
                break;
        }

        // A blank YUV420 frame of the last decoded size, width times height times 3/2 bytes; for
        // example, 1280 by 720 gives 1,382,400. It carries the new displayMode to the view, with
        // the last flag true where decCallBack passes false.
        ByteBuffer buffer = ByteBuffer.allocate(VrVideoView.frameWidth * VrVideoView.frameHeight * 3 / 2);
        mVideoView.updateFrame(buffer, VrVideoView.frameWidth, VrVideoView.frameHeight, displayMode, interactive, true);
        // Returning true consumes the touch, so no other handler sees it.
        return true;
    }
}
