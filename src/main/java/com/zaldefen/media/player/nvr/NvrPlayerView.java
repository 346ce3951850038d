/*
 * Shows one device channel's live or playback video on a GL surface with a YUV renderer, and
 * drives the device connection that feeds it. bindDevice must run first: it takes the device's
 * connection, registers this view as its listener and creates the decoder callback. startLive or
 * startPlayback then add the GL view and bind the renderer to the decoder. Each either starts
 * video at once or, when disconnected, stores the request and connects; onDevResult starts the
 * stored request once a connect result reports status 0. Status integers gate recording, audio and
 * stream switching, stopPlayback undoes the binding, and subclasses receive events through the
 * abstract callbacks.
 */
package com.zaldefen.media.player.nvr;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.widget.RelativeLayout;

import com.obravia.platform.device.result.ConnectResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.media.player.overlay.PlayerOverlay;
import com.zaldefen.media.player.talk.StreamTask;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.entity.UserInfo;
import com.zaldefen.ulifeplus.util.FileUtils;
import app.device.task.DeviceConnection;
import app.device.task.listener.DevEventListener;
import app.render.gl.PlaybackGLSurfaceView;
import app.render.gl.YuvRenderer;

import java.util.TimeZone;

/**
 * @description 直播回放的界面
 */
public abstract class NvrPlayerView extends RelativeLayout implements DevEventListener {
    public int position;
    PlayerOverlay streamController;

    private PlaybackGLSurfaceView glView;
    private Context context;

    DeviceConnection connection;
    private Device device;
    private GestureDetector.SimpleOnGestureListener gestureListener;

    private NvrDecoderBase playerCallback;
    private YuvRenderer renderer;


    private StreamTask mediaPlayer;
    /**
     * Starts at 20 and bindDevice resets it to 20; startAudio, startRecording, switchStream and
     * setScreenType act only when it equals 22.
     */
    int videoStatus   = 20;
    /**
     * resumeAudio acts only when this is 30 and then sets it back to 31; bindDevice resets it to
     * 31.
     */
    private int audioStatus   = 31;
    /**
     * 41 while idle and 40 while recording; startRecording and stopRecording move it between these
     * two values only.
     */
    private int recordStatus  = 41;
    private int talkStatus    = 53;
    private final int timeoutMs = 15 * 1000;

    int channel;
    /** The stream (1 live, 4 playback) and channel asked for while the connection was down; 0 when none. */
    int requestedStream;
    int requestedChannel;

    boolean isReady;
    boolean isActive;

    long lastActionTime;

    /**
     * What-codes for handler messages; stopPlayback removes pending stopMessageId messages so none
     * fire after teardown.
     */
    int stopMessageId  = -1001;
    int startMessageId = -1000;
    Handler handler = new NvrHandler(this);
    Runnable timeoutTask = new DelayedMessageTask(this);

    public NvrPlayerView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setBackgroundColor(Color.BLACK);    // 默认情况下，背景是黑色

        // Posted once per view, 8000 ms after construction.
        handler.postDelayed(timeoutTask, 8000);

        gestureListener = new GestureListener(this);

        streamController = new ReconnectHelper(this, context, this);
        // The overlay starts in the initial video status, 20.
        streamController.setLoadingState(videoStatus);

    }

    /**
     * Creates the surface only while glView is null, so repeated calls reuse it until removeGlView
     * clears it. Index 0 puts it beneath any other child, such as the overlay.
     */
    public void addGlView() {
        if (glView == null) {
            glView = new PlaybackGLSurfaceView(context);
            LayoutParams lp = new LayoutParams(-1, -1);
            glView.setLayoutParams(lp);

            // GLSurfaceView requires the client version to be set before setRenderer, so this
            // order must stay.
            glView.setEGLContextClientVersion(2);

            //创建Renderer
            renderer = new YuvRenderer(glView);
            glView.setRenderer(renderer);

            glView.setOnGestureListener(gestureListener); //设置手势监听器

            addView(glView, 0);
        }
    }



    public void stopPlayback(int channel) {
        // isActive and pending messages are cleared before the null check, so this happens even
        // when no device was bound.
        isActive = false;
        handler.removeMessages(stopMessageId);

        if(connection == null){
            return;
        }
        connection.removeListener(this);

        // Recording and video are stopped through playerCallback before that callback is released
        // below.
        stopRecording();
        connection.stopVideo(playerCallback);

        resumeAudio();

        if (playerCallback != null) {
            playerCallback.release();
        }

        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

        removeGlView();

        device = null;
        // With connection null, later start, switch and audio calls return early until bindDevice
        // runs again.
        connection = null;
    }


    public abstract void onDevResult(NvrPlayerView nvrPlayerView, DevResult result);

    public abstract void onConnectChanged(NvrPlayerView nvrPlayerView, boolean connectStatus);

    /**
     * device must be non-null and return a connection, since getConnection and addListener run
     * unchecked; each call makes a fresh decoder callback.
     */
    public void bindDevice(Device device, int channel) {
        this.device = device;
        this.connection = device.getConnection();
        this.channel = channel;
        this.connection.addListener(this);

        playerCallback = new NvrDecoderImpl(this);
        videoStatus = 20;
        audioStatus = 31;
    }

    @Override
    public void onDevResult(String deviceId, DevResult result) {
        DeviceConnection connection = this.connection;
        if (connection == null || !TextUtils.equals(connection.getDeviceId(), deviceId)) {
            return;
        }
        DevResult.DevCmd devCmd = result.getDevCmd();
        if (DevResult.DevCmd.connect == devCmd) {
            if (playerCallback != null) {
                playerCallback.resetFrameState();
            }
            if (((ConnectResult) result).getConnectStatus() == 0 && requestedStream != 0) {
                // Whole-hour offset plus 24: UTC+8 gives 28800000 / 3600000 + 24 = 32, UTC-5 gives
                // 19, and UTC+5:30 truncates to 29; the raw offset ignores daylight saving.
                connection.startVideo(requestedChannel, requestedStream, (int) TimeZone.getDefault().getRawOffset() / 3600000 + 24,
                        playerCallback);
                requestedStream = 0;
            }
        } else if (DevResult.DevCmd.getDevChnNum == devCmd || DevResult.DevCmd.startVideo == devCmd
                || DevResult.DevCmd.stopVideo == devCmd || DevResult.DevCmd.getDevCapability == devCmd
                || DevResult.DevCmd.getDevTemperature == devCmd) {
        }
        onDevResult(this, result);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A zero spec size keeps the view's previous width or height, which starts as MATCH_PARENT
        // (-1) from addGlView.
        int tmpWidthSpec = MeasureSpec.getSize(widthMeasureSpec);
        int tmpHeightSpec = MeasureSpec.getSize(heightMeasureSpec);

        if (glView != null) {
            LayoutParams lp = (LayoutParams) glView.getLayoutParams();

            if (tmpWidthSpec > 0) {
                lp.width = tmpWidthSpec;
            }

            if (tmpHeightSpec > 0) {
                lp.height = tmpHeightSpec;
            }
           glView.setLayoutParams(lp);
        }
    }

    /**
     * Returns whether the path reached the decoder, which happens only when videoStatus is 22.
     */
    public boolean startAudio(String audioFilePath) {
        if (videoStatus == 22) {
            playerCallback.setAudioSource(audioFilePath);
            return true;
        }
        return false;
    }

    public void removeGlView() {
        if (glView != null) {
            removeView(glView);
        }
        glView = null;
    }

    public boolean startRecording(String recordFileName) {
        // lastActionTime is reset even when recording does not start; a second call while
        // recording returns false.
        lastActionTime = 0;
        if ((recordStatus == 41) && (videoStatus == 22)) {
            recordStatus = 40;

            playerCallback.startRecord(recordFileName);


            return true;
        }
        return false;
    }

    /**
     * Needs bindDevice first, since playerCallback and connection come from it; stream 4 is
     * requested.
     */
    public void startPlayback(int channel) {
        if(connection == null){
            return;
        }

        addGlView();

        playerCallback.bindVideoSink(renderer, channel);
        playerCallback.setKeepAlive(true);

        playerCallback.resetFrameState();
        // When disconnected, a connect is requested and the video starts once it has succeeded
        // (onDevResult); decoding starts either way.
        if (connection.isConnected()) {
            long nowMills = System.currentTimeMillis() / 1000;
            int timeZoneOffset = (int) TimeZone.getDefault().getRawOffset() / 3600000 + 24;
            connection.startVideo(channel, 4, timeZoneOffset,
                    playerCallback);

        } else {
            // A second start before the connect succeeds overwrites this request.
            requestedStream = 4;
            requestedChannel = channel;
            connection.connect(0);
        }
        playerCallback.startPlay();
    }

    public abstract void onStreamChanged(NvrPlayerView nvrPlayerView, int newStream);

    public void resumeAudio() {
        if(connection == null){
            return;
        }

        if (audioStatus == 30) {
            audioStatus = 31;
            connection.stopAudioChannel(0);
            playerCallback.stopAudio();
        }
    }

    public void setStream(int streamType){
        switchStream(streamType);
    }

    /**
     * Same sequence as startPlayback but asks for stream 1.
     */
    public void startLive(int channel) {
        if(connection == null){
            return;
        }

        addGlView();

        playerCallback.bindVideoSink(renderer, channel);
        playerCallback.setKeepAlive(true);

        playerCallback.resetFrameState();
        if (connection.isConnected()) {
            long nowMills = System.currentTimeMillis() / 1000;
            int timeZoneOffset = (int) TimeZone.getDefault().getRawOffset() / 3600000 + 24;
            connection.startVideo(channel, 1, timeZoneOffset,
                    playerCallback);

        } else {
            requestedStream = 1;
            requestedChannel = channel;
            connection.connect(0);
        }
        playerCallback.startPlay();
    }

    public abstract void onVideoChanged(NvrPlayerView nvrPlayerView, int newVideo);

    /**
     * Does nothing and returns false unless recording; stopPlayback calls it, so teardown always
     * ends an active recording.
     */
    public boolean stopRecording() {
        lastActionTime = 0;
        if (recordStatus == 40) {
            playerCallback.stopRecordIfActive();
            recordStatus = 41;
            return true;
        }
        return false;
    }

    public void switchStream(int newStream) {
        if(connection == null){
            return;
        }

        // The audio file name is the device id followed by the stream number, so device abc with
        // stream 2 gives abc2, stored under guestuser when no user is signed in.
        if (videoStatus == 22) {
            UserInfo userInfo = UlifeplusApp.instance.userInfo;
            String userName = (userInfo == null ? "guestuser" : userInfo.userName);
            String audioFilePath = FileUtils.getFilePath(userName, connection.getDeviceId() +newStream);
            startAudio(audioFilePath);
        }

        if (connection.isConnected()) {
            connection.switchStream(newStream, playerCallback);
        }

        // The switch request goes out only while connected, but the decoder is stopped whenever a
        // connection is bound.
        playerCallback.stop();
    }


    public int getAudioStatus() {
        return audioStatus;
    }

    public Device getDevice() {
        return device;
    }


    public int getRecordStatus() {
        return recordStatus;
    }


    public int getTalkStatus() {
        return talkStatus;
    }

    public int getVideoStatus() {
        return videoStatus;
    }

    public abstract void onPlayerReady(NvrPlayerView nvrPlayerView);

    public abstract void onPlayerClosed(NvrPlayerView nvrPlayerView);

    private int screenType = 11;
    int screenMode;
    /**
     * Besides storing the type, moving to 10 with a bound device and videoStatus 22 also requests
     * stream quality 1.
     */
    public void setScreenType(int screenType) {
        this.screenType = screenType;
        if (device != null && 22  == videoStatus && screenType == 10) {
            setStreamQuality( 1);
        }
    }

    public void setStreamQuality(int streamQuality){
        if(connection == null){
            return;
        }
    }

}
