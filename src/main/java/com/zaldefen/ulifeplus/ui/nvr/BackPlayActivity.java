/*
 * Plays one recorded NVR file from a device and lets the user pause, resume and take a snapshot.
 * initData builds a GL surface and YUV renderer, hands them to the player, and asks the connection
 * to start playback of the file; the startRecPlay reply in onDevResult then requests the stream.
 * Pause and resume go out as recStreamCtrl commands from the play button and from onPause and
 * onResume, which share the paused and pausedByActivity flags. onDestroy detaches the player and
 * sends a final recStreamCtrl before releasing the player and sound pool.
 */
package com.zaldefen.ulifeplus.ui.nvr;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.device.task.listener.DevEventListener;
import app.render.gl.PlaybackGLSurfaceView;
import app.render.gl.YuvRenderer;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.RecStreamCtrlResult;
import com.zaldefen.media.player.nvr.NvrDecoderBase;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.util.FileUtils;
import com.projectnursery.smartcameraplus.R;

import java.util.TimeZone;

public class BackPlayActivity extends BaseActivity implements DevEventListener {

    private String deviceId;
    private String fileName;
    private String startTime;
    private String endTime;

    private NvrDecoderBase player;
    /**
     * Flipped by the play button, and cleared when a recStreamCtrl reply of type 6 succeeds.
     */
    private boolean paused;
    private SoundPool soundPool;
    private int shotSoundId;
    private PlaybackGLSurfaceView playerView;
    private YuvRenderer renderer;
    private boolean seeking = false;
    boolean progressRunning = true;
    private Thread progressThread;
    /**
     * Set by onPause and by a user pause, cleared by any resume; a user pause also sets paused,
     * which keeps onResume from restarting playback.
     */
    private boolean pausedByActivity = false;
    Device device;
    int progress;
    /**
     * Set once a recStreamCtrl reply of type 7 succeeds; nothing in this class clears it.
     */
    boolean playbackFinished;

    LinearLayout mRootView;
    ImageView mPlayImg;
    ImageView mPhotoImg;
    TextView mTimeTv;
    SeekBar mSeekBar;
    TextView mPlayTime;

    int length;

    Handler mHandler = new PlayTimeHandler(this);
    Runnable progressTask = new PlayTimeTicker(this);


    /**
     * Starts BackPlayActivityCM with the file's name, formatted times and length under the keys
     * handleIntent reads.
     */
    public static void launch(Context context, String deviceId, String fileName, String startTime, String endTime, int length) {
        Intent intent = new Intent(context, BackPlayActivityCM.class);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("fileName", fileName);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("length", length);
        context.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        deviceId = intent.getStringExtra("deviceId");
        fileName = intent.getStringExtra("fileName");
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
        length = intent.getIntExtra("length", 0);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_back_play;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleRes(R.string.string_playback);
        // Up to 10 simultaneous streams on the music stream; the shutter sound is loaded once here
        // and played by the photo button.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
        shotSoundId = soundPool.load(this, R.raw.cam_shot, 1);
        mTimeTv.setText(startTime + "-" + endTime);
        // Integer division truncates: a length of 90500 gives a maximum of 90.
        mSeekBar.setMax(length / 1000);
        device = DeviceManager.getInstance().getDevice(deviceId);
        // Registered before startRecPlay so its reply reaches onDevResult.
        device.getConnection().addListener(this);
        progressThread = new Thread(progressTask);
        progressThread.start();
        player = new PlayProgressCallback(this);
        // Must run before bindVideoSink, because renderer is only assigned inside initPlayerView.
        initPlayerView(this);
        player.bindVideoSink(renderer, 8);
        // Frame state is reset and the player started before the connection is told to feed it
        // through startRecPlay.
        player.resetFrameState();
        player.startPlay();
        device.getConnection().startRecPlay(fileName, player);
        mSeekBar.setOnSeekBarChangeListener(new PlaySeekBarListener(this));
    }

    public void initPlayerView(Context context) {
        // Guarded so repeat calls reuse the first surface and renderer.
        if (playerView == null) {
            playerView = new PlaybackGLSurfaceView(context);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            playerView.setLayoutParams(layoutParams);
            // Index 0 puts the surface first in mRootView's child order.
            mRootView.addView(playerView, 0);
            // GLSurfaceView needs the client version set before setRenderer is called.
            playerView.setEGLContextClientVersion(2);
            renderer = new YuvRenderer(playerView);
            playerView.setRenderer(renderer);
        }
    }


    @Override
    public void onDevResult(String id, DevResult result) {
        DevResult.DevCmd cmd = result.getDevCmd();
        if (cmd == DevResult.DevCmd.startRecPlay) {
            int ts = (int) (System.currentTimeMillis() / 1000);
            // Whole-hour raw UTC offset plus 24, ignoring daylight saving: UTC+8 gives 32, UTC-5
            // gives 19, and UTC+5:30 truncates to 29.
            int timezone = (TimeZone.getDefault().getRawOffset() / 3600000) + 24;
            device.getConnection().startRecStream(8, ts, timezone, player);
        } else if (cmd == DevResult.DevCmd.recStreamCtrl) {
            RecStreamCtrlResult ctrlResult = (RecStreamCtrlResult) result;
            int responseCode = ctrlResult.getResultCode();
            int recCtrType = ctrlResult.getRecCtrType();
            // Both checks need responseCode 0; a failed reply leaves the flags and the seek bar
            // unchanged.
            if (recCtrType == 7 && responseCode == 0) {
                //任务结束
                playbackFinished = true;
                mSeekBar.setProgress(mSeekBar.getMax());
            }
            if (recCtrType == 6 && responseCode == 0) {
                pausedByActivity = false;
                paused = false;
                mPlayImg.setBackgroundResource(R.drawable.pause_select);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listener removal and player detach come first, followed by recStreamCtrl(8, 3, 0) and
        // the releases.
        device.getConnection().removeListener(this);
        device.getConnection().detachPlayer(player);
        device.getConnection().recStreamCtrl(8, 3, 0);
        player.release();
        soundPool.release();
        seeking = false;
        // Clearing progressRunning and interrupting progressThread are the two signals this class
        // gives the thread started in initData.
        progressRunning = false;
        progressThread.interrupt();
        player.stop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen always pauses the stream and shows the play icon, whatever the user
        // state; pausedByActivity lets onResume undo it.
        mPlayImg.setBackgroundResource(R.drawable.play_select);
        device.getConnection().recStreamCtrl(8, 0, 0);
        pausedByActivity = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only when pausedByActivity is set and the user has not paused playback.
        if (pausedByActivity && !paused) {
            pausedByActivity = false;
            mPlayImg.setBackgroundResource(R.drawable.pause_select);
            device.getConnection().recStreamCtrl(8, 1, 0);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.play_img:
                // Trace: while playing, paused is false, so a tap sends recStreamCtrl(8, 0, 0),
                // shows the play icon, sets pausedByActivity, then paused flips to true; the next
                // tap sends (8, 1, 0) and flips it back.
                if (paused) {
                    pausedByActivity = false;
                    mPlayImg.setBackgroundResource(R.drawable.pause_select);
                    device.getConnection().recStreamCtrl(8, 1, 0);
                } else {
                    pausedByActivity = true;
                    mPlayImg.setBackgroundResource(R.drawable.play_select);
                    device.getConnection().recStreamCtrl(8, 0, 0);
                }
                paused = !paused;
                break;
            case R.id.photo_img:
                // The snapshot path is built from the logged-in user's name and this device id,
                // the shutter sound plays, the path goes to player.setAudioSource, and the file is
                // added to the gallery before the toast shows the path.
                String photoPath = FileUtils.buildPhotoPath(UlifeplusApp.instance.userInfo.userName, this.deviceId);
                soundPool.play(shotSoundId, 1, 1, 0, 0, 1);
                player.setAudioSource(photoPath);
                FileUtils.addToGallery(this, photoPath);
                showToast(getString(R.string.save_pic_path) + photoPath);
                break;
        }
    }
}
