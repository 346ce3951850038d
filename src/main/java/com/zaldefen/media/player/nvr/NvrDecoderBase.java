/*
 * Feeds one channel's frames into a native player and routes the decoded output to a YUV renderer
 * and an audio track. onFrame sees frames for every channel, keeps those whose type matches
 * channelId, and pushes copies into the player once startPlay has run. The player calls back into
 * decCallBack with YUV or audio data and into recCallBack with recording events. Subclasses get
 * four hooks: first frame, payload type, record progress and screen-mode change. startPlay and
 * stop are guarded by the started flag, and stop ends recording and audio before the player is
 * stopped and released.
 */
package com.zaldefen.media.player.nvr;

import com.obravia.avplayer.jni.AvPlayerCodec;
import com.zaldefen.media.player.buffer.ByteQueue;
import com.zaldefen.ulifeplus.util.ByteUtils;
import app.core.device.task.frame.DataFrame;
import app.core.device.task.listener.FrameListener;
import app.render.gl.YuvRenderer;
import base.core.player.BackPlayFilePresenter;
import app.core.player.audio.AudioTrackWrapper;
import base.core.player.type.CacheMode;
import base.core.player.type.MediaFrameType;
import base.core.player.type.PlayRecordEvent;

import java.nio.ByteBuffer;

public abstract class NvrDecoderBase implements FrameListener, AvPlayerCodec.OnDecCallBack, AvPlayerCodec.OnRecCallBack {
    private AudioTrackWrapper audioDecoder;
    private ByteQueue audioBuffer;
    private byte[] audioFrame;
    private int channelId;
    private boolean audioEnabled = false;
    public boolean started = false;
    private boolean frameReceived = false;
    private boolean recordRequested = false;
    private BackPlayFilePresenter avPlayer;
    /**
     * Stays -1 until the first video frame, then becomes 0 for frames wider than 720 and 1 for
     * narrower ones.
     */
    private int screenMode = -1;
    private boolean keepAlive = false;
    private boolean suspended;
    private boolean released = false;
    private final int maxWidth = 720;
    private final int maxHeight = 1080;
    private YuvRenderer videoSink;

    public abstract void onFirstFrame();

    public abstract void onPayloadType(int i);

    public abstract void onRecordFrame(PlayRecordEvent playRecordEvent, long j, long j2);

    public abstract void onScreenModeChanged(int i);

    public NvrDecoderBase() {
        this.avPlayer = new BackPlayFilePresenter();
        this.avPlayer.setOnDecCallBack(this);
        this.avPlayer.setOnRecCallBack(this);
        this.audioDecoder = new AudioTrackWrapper();
        this.audioBuffer = new ByteQueue();
        // Audio is written to the track in blocks of twice the track's buffer size; smaller
        // decoded chunks wait in audioBuffer until a full block is available.
        this.audioFrame = new byte[(this.audioDecoder.bufferSize() * 2)];
    }

    /**
     * The player is initialised for YUV420 output with a stream cache of 60 and 200 KiB before
     * start. started is set only afterwards, so onFrame drops any frame that arrives earlier.
     */
    public void startPlay() {
        if (!this.started) {
            this.avPlayer.init();
            this.avPlayer.setOutputType(MediaFrameType.YUV420);
            this.avPlayer.setCache(CacheMode.StreamCache, 60, 200 * 1024);
            this.avPlayer.start(0);
            this.started = true;
        }
    }

    public void setKeepAlive(boolean keepAlive) {
        this.keepAlive = keepAlive;
    }

    public void bindVideoSink(YuvRenderer videoSink, int channelId) {
        this.videoSink = videoSink;
        this.channelId = channelId;
    }

    /**
     * recordRequested turns repeated calls into no-ops until stopRecordIfActive clears it.
     */
    public void startRecord(String path) {
        if (!this.recordRequested) {
            this.recordRequested = true;
            this.avPlayer.startRecording(path, 101);
        }
    }

    public void resetFrameState() {
        this.frameReceived = false;
    }

    public void setAudioSource(String deviceUid) {
        this.avPlayer.setUrl(deviceUid);
    }

    @Override
    public void onFrame(String uid, DataFrame frame) {
        if (this.started) {
            // onFirstFrame fires once per resetFrameState cycle, on the first frame for this
            // channel.
            if (!this.frameReceived && frame.type == this.channelId) {
                this.frameReceived = true;
                onFirstFrame();
            }
            if (frame != null) {
                byte[] buf = frame.data;
                // The player receives its own copy of the payload rather than the caller's array.
                byte[] ptr = new byte[buf.length];
                System.arraycopy(buf, 0, ptr, 0, buf.length);
                // When channelId is 8, frames of that type carry a little-endian int at offset 16,
                // which is reported through onPayloadType.
                if (frame.type == this.channelId && frame.type == 8) {
                    onPayloadType(ByteUtils.readLeInt(ptr, 16));
                }
                if (frame.type == this.channelId) {
                    this.avPlayer.pushData(ptr, ptr.length, 1);
                }
            }
            System.gc();
        }
    }

    private void updateScreenMode(int width, int height) {
        // Fires only when the mode actually changes, and only the width decides it. Widths above
        // 720 select mode 0, widths below 720 select mode 1, and exactly 720 leaves the mode
        // unchanged. For example, 1280 then 640 reports 0 and then 1, while a second 1280 frame
        // reports nothing.
        if (width > this.maxWidth && (this.screenMode < 0 || this.screenMode == 1)) {
            this.screenMode = 0;
            onScreenModeChanged(this.screenMode);
        } else if (width < this.maxWidth && (this.screenMode < 0 || this.screenMode == 0)) {
            this.screenMode = 1;
            onScreenModeChanged(this.screenMode);
        }
    }

    public void decCallBack(MediaFrameType frameType, byte[] frame, int outBufLen, int frameWidth, int frameHeight, int bufLenY, int bufLenU, int bufLenV, int frameTimeStamp, String pts) {
        // Audio is queued and drained in fixed audioFrame blocks; any remainder smaller than one
        // block stays queued for the next callback. With a 4096-byte block, two 3000-byte
        // callbacks write one block after the second call and keep 1904 bytes.
        if (MediaFrameType.AUDIO == frameType) {
            if (this.audioEnabled && !this.suspended) {
                if (!this.released) {
                    this.audioBuffer.enqueue(frame, 0, outBufLen);
                    while (this.audioBuffer.dequeue(this.audioFrame) && this.audioEnabled) {
                        this.audioDecoder.write(this.audioFrame, this.audioFrame.length);
                    }
                }
            }
        } else if (MediaFrameType.YUV420 == frameType && this.started && !this.suspended) {
            if (this.videoSink != null) {
                ByteBuffer byteBuffer = ByteBuffer.wrap(frame);
                this.videoSink.updateFrame(byteBuffer, frameWidth, frameHeight);
                updateScreenMode(frameWidth, frameHeight);
            }
        }
    }

    public void recCallBack(PlayRecordEvent e, long time, long recordLen) {
        onRecordFrame(e, time, recordLen);
    }

    public void stop() {
        if (this.started) {
            // started is cleared first, so onFrame stops pushing data while the player shuts down.
            this.started = false;
            // Recording and audio are stopped while the player still exists. stopRecord must come
            // before release.
            if (this.recordRequested) {
                stopRecordIfActive();
            }
            if (this.audioEnabled) {
                stopAudio();
            }
            this.avPlayer.stop();
            this.avPlayer.release();
        }
    }

    /**
     * Clearing the queue drops any partial block that decCallBack left behind.
     */
    public void stopAudio() {
        if (this.audioEnabled) {
            this.audioEnabled = false;
            this.audioDecoder.stop();
            this.audioBuffer.clear();
        }
    }

    public void stopRecordIfActive() {
        if (this.recordRequested) {
            this.avPlayer.stopRecord();
            this.recordRequested = false;
        }
    }

    /**
     * Frees only the audio track; the native player is released in stop.
     */
    public void release() {
        if (this.audioDecoder != null) {
            this.audioDecoder.release();
        }
    }
}
