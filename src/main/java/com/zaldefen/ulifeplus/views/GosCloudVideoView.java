/*
 * Wraps a cloud-playback media player in a GL surface view: each control call is forwarded to the
 * player when one exists, and decoded frames come back through this view. Attaching to the window
 * creates the player and, on the first attach only, installs a YUV renderer; detaching releases
 * the player. The view registers itself as the player's decode and record callback, draws YUV420
 * frames, then hands every frame and record event on to the listeners set by callers. Before the
 * first attach the player is null, so control calls do nothing and queries return false or 0.
 */
package com.zaldefen.ulifeplus.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.render.gl.PlaybackGLSurfaceView;
import app.render.gl.YuvRenderer;
import base.core.player.type.MediaFrameType;
import base.core.player.type.PlayRecordEvent;
import com.obravia.avplayer.jni.AvPlayerCodec;
import com.zaldefen.media.player.GosCloudMediaPlayerImpl;
import com.zaldefen.media.player.PlayerControl;

import java.nio.ByteBuffer;

/**
 * 云录像回放view
 * 使用步骤：
 * 	1.在布局文件中声明该view
 *  2.再代码中添加解码回调 setOnDecCallBack
 *  3.在代码中添加拍照、录像回调 setOnRecCallBack
 *  4.调用play方法 开始播放
 *  5.view不可见时调用pause()或者release()进行资源的释放
 *  6.要继续播放时调用resume 继续播放或者play 从指定位置播放
 *
 */
public class GosCloudVideoView extends PlaybackGLSurfaceView implements
        PlayerControl {
    private final String TAG = "GosCloudVideoView";
    private PlayerControl player;
    private YuvRenderer renderer;
    /**
     * Caller's decode listener, called after a YUV420 frame has been handed to the renderer.
     */
    private AvPlayerCodec.OnDecCallBack decListener;
    //录制监听
    private AvPlayerCodec.OnRecCallBack audioRecListener;

    public GosCloudVideoView(Context context) {
        super(context);

    }

    public GosCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A new player is made on every attach; the null check keeps setRenderer from running a second
     * time when the view is reattached.
     */
    private void initPlayer() {
        player = new GosCloudMediaPlayerImpl();
        if (renderer == null) {
            // The client version of 2 is set before the renderer is installed.
            setEGLContextClientVersion(2);

            renderer = new YuvRenderer(this);
            setRenderer(renderer);
        }
        // The player reports to this view, which forwards to the caller listeners, so those
        // listeners can be set before or after attach.
        player.setOnRecCallBack(this);
        player.setOnDecCallBack(this);
    }

    @Override
    public void play(String filepath) {
        if (player != null) {
            player.play(filepath);
        }
    }

    @Override
    public void seekAndPlay(String filePath, int seekTime) {
        if (player != null) {
            player.seekAndPlay(filePath, seekTime);
        }
    }

    @Override
    public void playWithCapture(String filePath, int seconds, String picFilePath) {
        if (player != null) {
            player.playWithCapture(filePath, seconds, picFilePath);
        }
    }

    @Override
    public void startRecord(String path, String mp4File, int speed, int recTime) {
        if (player != null) {
            player.startRecord(path, mp4File, speed, recTime);
        }
    }

    @Override
    public boolean isQuiet() {
        if (player != null) {
            return player.isQuiet();
        }
        return false;
    }

    @Override
    public boolean addPlayPath(String filePath) {
        if (player != null) {
            return player.addPlayPath(filePath);
        }
        return false;
    }

    @Override
    public void resume() {
        if (player != null) {
            player.resume();
        }
    }

    @Override
    public void removePlayPath(String filePath) {
        if (player != null) {
            player.removePlayPath(filePath);
        }
    }

    @Override
    public void decCallBack(MediaFrameType mediaFrameType, byte[] data,
                            int length, int width, int height, int frameType, int packetId,
                            int iRotate, int iBInterval, String time) {
        if (MediaFrameType.YUV420 == mediaFrameType) {

            // wrap shares data without copying and limits the buffer to the first length bytes, so
            // the renderer reads the decoder's own array.
            ByteBuffer buffer = ByteBuffer.wrap(data, 0, length);
            if (renderer != null) {
                renderer.updateFrame(buffer, width, height);
            }
        }
        // Every frame type reaches the caller's listener, not only YUV420.
        if (decListener != null) {
            decListener.decCallBack(mediaFrameType, data, length, width,
                    height, frameType, packetId, iRotate, iBInterval, time);
        }

    }

    @Override
    public int getPlayerStatus() {
        if (player != null) {
            return player.getPlayerStatus();
        }
        return 0;
    }

    @Override
    protected void onAttachedToWindow() {
        // The player and renderer are in place before the superclass attach runs.
        initPlayer();
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The player field is not cleared, so calls after detach still reach the released player
        // until the next attach replaces it.
        release();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Returning false leaves the touch unconsumed, so the parent can handle it.
        super.onTouchEvent(e);
        return false;
    }

    @Override
    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void recCallBack(PlayRecordEvent playRecordEvent, long takeSnapshot,
                            long startOrstopRec) {
        if (audioRecListener != null) {
            audioRecListener.recCallBack(playRecordEvent, takeSnapshot, startOrstopRec);
        }
    }

    @Override
    public void release() {
        if (player != null) {
            player.release();
        }
    }

    @Override
    public void setOnDecCallBack(AvPlayerCodec.OnDecCallBack onDecCallBack) {
        this.decListener = onDecCallBack;
    }

    @Override
    public void setOnRecCallBack(AvPlayerCodec.OnRecCallBack onRecCallBack) {
        this.audioRecListener = onRecCallBack;
    }

    @Override
    public void setQuiet(boolean quiet) {
        if (player != null) {
            player.setQuiet(quiet);
        }
    }

    @Override
    public void stop() {
        if (player != null) {
            player.stop();
        }

    }

}
