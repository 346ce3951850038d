/*
 * A base class that pushes device frames into a decoder and routes what comes out. Audio goes to
 * an AudioTrackWrapper, YUV420 goes to a YuvRenderer, status and finish events go to the abstract
 * onDecodedData, and record events go to onRecordEvent. Frames are accepted only while running,
 * which startVideo or startStreaming set and stop clears. Audio output also needs startAudio.
 * pause halts audio and video output and suspendCommand halts audio only, without stopping
 * decoding. The first frame after each resetStartFlag triggers onStreamStart.
 */
package com.zaldefen.media.player;

import android.text.TextUtils;
import android.util.Log;

import com.obravia.avplayer.jni.AvPlayerCodec;
import com.zaldefen.media.player.buffer.ByteQueue;
import com.zaldefen.media.player.buffer.ByteReader;

import base.core.player.BackPlayFilePresenter;
import app.render.gl.YuvRenderer;
import base.core.player.type.CacheMode;
import app.core.player.audio.AudioTrackWrapper;
import base.core.player.type.MediaFrameType;
import base.core.player.type.PlayRecordEvent;
import app.core.device.task.frame.DataFrame;
import app.core.device.task.listener.FrameListener;
import debug.log.core.impl.AppLogger;

import java.nio.ByteBuffer;

/**
 * 视频解码器
 */
public abstract class StreamPlayer implements FrameListener,
        AvPlayerCodec.OnDecCallBack, AvPlayerCodec.OnRecCallBack {

    /**
     * Set by startAudio and cleared by stopAudio. Audio frames are written only while it is true.
     */
    private boolean audioEnabled = false;
    private YuvRenderer renderer;
    /**
     * Gates both onFrame and decoder output. startStreaming clears it while the codec is reset.
     */
    public boolean running = false;
    /**
     * Wall-clock time of the last YUV420 frame, used only in debug timing logs.
     */
    long lastFrameTime;
    /**
     * Set by the first frame that arrives while running. resetStartFlag clears it, so the next
     * frame fires onStreamStart again.
     */
    private boolean dataStarted = false;
    /**
     * True from beginRecording until stopLoad, so a second beginRecording call does not restart
     * recording.
     */
    private boolean loadStarted = false;
    /**
     * Set on TF_PLAYBACK_FINISH and cleared by startVideo. While it is set, REC_LOADING events are
     * dropped.
     */
    private boolean playbackDone = false;
    /**
     * Starts at -1 before any frame has been rendered. After that it is 0 for frames at least 720
     * high and 1 for lower ones.
     */
    private int scaleState = -1;
    private int channel = 0;
    /**
     * When true, every packet goes to the codec. When false, only packets that pass checkFrameFlag
     * go.
     */
    private boolean sendAll = true;
    private PlayerView.StreamType streamMode = PlayerView.StreamType.LiveStream;
    /**
     * Mutes audio only; suspendCommand sets it and resumeCommand clears it.
     */
    private boolean suspended = false;
    /**
     * Stops both audio writes and rendering until resumeFrames.
     */
    private boolean paused;

    private BackPlayFilePresenter codec;
    private AudioTrackWrapper audioPlayer;
    private ByteQueue frameBuffer;
    private byte[] audioBuffer;

    private final int videoWidth = 720;
    private final int videoHeight = 480;

    public StreamPlayer(int streamMode) {
        this(streamMode, 0);
    }

    /**
     * Packets are pushed into the codec, and its output is routed: audio goes to AudioTrackWrapper,
     * YUV420 goes to the renderer, and status types go to onDecodedData.
     */
    public StreamPlayer(int streamMode, int channelNo) {
        this.channel = channelNo;
        this.codec = new BackPlayFilePresenter();
        codec.setOnDecCallBack(this);
        codec.setOnRecCallBack(this);
        // Stream mode 2 or channel 1 gets AudioTrackWrapper(8000, 2, 2). audioBuffer is sized from
        // whichever output was chosen, so it must be created after it.
        audioPlayer = (streamMode != 2 && 1 != channelNo) ? new AudioTrackWrapper() : new AudioTrackWrapper(8000, 2, 2);
        frameBuffer = new ByteQueue();
        audioBuffer = new byte[this.audioPlayer.bufferSize()];
    }

    /**
     * Only the height is checked, and a change is reported only on the first frame or when the 720
     * boundary is crossed. Heights 1080, 1080, 480, 480 give onQualityChanged(0) once and then (1)
     * once.
     */
    private void updateQuality(int width, int height) {
        if (height >= 720) {
            if (this.scaleState < 0 || this.scaleState == 1) {
                this.scaleState = 0;
                onQualityChanged(this.scaleState);
            }

            return;
        }

        if ((height < 720 && this.scaleState >= 0) && (this.scaleState != 0)) {
            return;
        }

        this.scaleState = 1;
        onQualityChanged(this.scaleState);
    }

    abstract public void onQualityChanged(int quality);

    public void setRenderer(YuvRenderer renderer) {
        this.renderer = renderer;
    }

    public void setStreamMode(PlayerView.StreamType streamMode) {
        this.streamMode = streamMode;
    }

    abstract public void onDecodedData(MediaFrameType decType,
                                       byte[] data, String aiInfo);

    @Override
    public void onFrame(String uid, DataFrame packet) {
        if (!running) return;

        // onStreamStart runs before the first packet is handled, even if that packet is null.
        if (!this.dataStarted) {
            this.dataStarted = true;
            onStreamStart();
        }

        if (packet != null) {
            int len = packet.data.length;
            byte[] safeData = new byte[len];
            System.arraycopy(packet.data, 0, safeData, 0, len);
            boolean ret = checkFrameFlag(safeData);

            // checkFrameFlag runs before this test. A flag-13 packet has therefore already set
            // sendAll, so it and every later packet are pushed.
            if (this.sendAll || ret) {
                Log.e("temp", "temp>>>>" + safeData + ", length=" + safeData.length);
                long res = this.codec.pushData(safeData, safeData.length, 1);

                // 解码缓存已满
                if (res == -20L) {
                    onDecodedData(MediaFrameType.TF_CACHE_BUF_FULL, null, null);
                }
            }
        }
    }

    /**
     * Reads a little-endian int at byte offset 4. A value of 12 returns true. A value of 13 turns
     * sendAll on and returns false. Anything else returns false.
     */
    private boolean checkFrameFlag(byte[] bArr) {
        int flag = ByteReader.readIntLE(bArr, 4);

        if (flag == 12) {
            return true;
        }

        if (flag == 13) {
            this.sendAll = true;
        } else {
            return false;
        }

        return false;
    }

    public void setSendAll(boolean z) {
        this.sendAll = z;
    }

    /**
     * Source ids 0 and 1 open the given path. Id 2 starts streaming, leaves sendAll false for a
     * non-empty string and true for an empty one, then opens with an empty path. Any other id does
     * nothing.
     */
    public void setFilePath(String str, int sourceId) {
        if (this.codec == null) return;

        AppLogger.log("player", "type=" + sourceId + " >>> setFilePath >>> filePath=" + str);

        switch (sourceId) {
            case 0:
            case 1:
                this.codec.openFile(sourceId, str, 100);
                break;
            case 2:
                if (!TextUtils.isEmpty(str)) {
                    this.sendAll = false;
                    startStreaming();
                } else {
                    startStreaming();
                    this.sendAll = true;
                }

                str = "";
                this.codec.openFile(sourceId, str, 100);
                break;
            default:
                break;
        }
    }

    public void setUrl(String str) {
        this.codec.setUrl(str);
    }

    abstract public void onStreamStart();

    public void beginRecording(String path) {
        if (!this.loadStarted) {
            this.loadStarted = true;
            this.codec.startRecording(path, 101);
        }
    }

    /**
     * running is lowered while the codec is reset and given a 200-entry stream cache and a 100
     * poll interval, then raised again. The method is synchronized so overlapping calls cannot
     * interleave these steps.
     */
    public synchronized void startStreaming() {
        if (this.codec == null) return;

        this.running = false;
        this.codec.reset();
        this.codec.setCache(CacheMode.StreamCache, 200, 204800);
        this.codec.setPollInterval(100);
        this.running = true;
    }

    /**
     * Routes output by frame type. VIDEO_CUT_YUV is checked separately at the end, with the frame
     * size appended to aiInfo: "x" at 640×360 becomes "x|640|360".
     */
    @Override
    public void decCallBack(MediaFrameType decType, byte[] data, int dataSize,
                            int nWidth, int nHeight, int nYUVType, int fps, int dec_fail_cnt,
                            int position, String aiInfo) {

        AppLogger.log(new Object[]{"decCallBack", "Type=" + decType + ",data=" + data + ",datasize" + dataSize + ",MIN=" + this.audioPlayer.bufferSize()});

        if (MediaFrameType.AUDIO == decType) {
            AppLogger.debug(new Object[]{"audio_xx", audioEnabled + ":" + paused + ":" + suspended});

            // An audio write needs running, audioEnabled, not paused, not suspended and a non-null
            // track, all at once.
            if (running && audioEnabled && !paused && !suspended && audioPlayer != null) {
                AppLogger.debug(new Object[]{"decCallBack", "data=" + data + ",datasize" + dataSize + ",MIN=" + this.audioPlayer.bufferSize()});
                audioPlayer.write(data, data.length);
            }
        } else if (MediaFrameType.YUV420 == decType) {
            long curTime = System.currentTimeMillis();
            AppLogger.debug(new Object[]{"video_xx", "time=" + (curTime - lastFrameTime) + ",curTime=" + curTime});
            lastFrameTime = curTime;

            // Rendering also updates scaleState, so quality tracking stops whenever rendering
            // does.
            if (running && !paused && renderer != null) {
                ByteBuffer frame = ByteBuffer.wrap(data);
                renderer.updateFrame(frame, nWidth, nHeight);
                updateQuality(nWidth, nHeight);
            }
            AppLogger.debug(new Object[]{"time_xx", "time=" + (System.currentTimeMillis() - lastFrameTime)});

        } else if (decType == MediaFrameType.TF_CACHE_BUF_IDLE ||
                decType == MediaFrameType.REC_LOADING ||
                decType == MediaFrameType.REC_LOAD_SUCCESS) {
            // After TF_PLAYBACK_FINISH, REC_LOADING is dropped until startVideo clears
            // playbackDone. The other two status types still pass.
            if ((decType == MediaFrameType.REC_LOADING) && this.playbackDone) {
                return;
            }

            onDecodedData(decType, null, null);
        } else if (decType == MediaFrameType.TF_CAPTURE_FINISH ||
                decType == MediaFrameType.TF_RECORD_FINISH ||
                decType == MediaFrameType.TF_PLAYBACK_FINISH) {
            AppLogger.log("player", "decCallBack >>> type=" + decType);
            if (MediaFrameType.TF_PLAYBACK_FINISH == decType) {
                this.playbackDone = true;
            }
            onDecodedData(decType, null, null);
        }

        if (MediaFrameType.VIDEO_CUT_YUV == decType) {
            aiInfo = aiInfo + "|" + nWidth + "|" + nHeight;
            AppLogger.log("VIDEO_CUT_YUV", "aiInfo=" + aiInfo);
            onDecodedData(decType, data, aiInfo);
        }
    }

    abstract public void onRecordEvent(PlayRecordEvent recordEvent, long st, long dt);

    public void suspendCommand() {
        this.suspended = true;
    }

    public void resetStartFlag() {
        this.dataStarted = false;
    }

    public void resumeFrames() {
        this.paused = false;
    }

    public void resumeCommand() {
        suspended = false;
    }

    /**
     * Calling it again while audio is on does nothing.
     */
    public void startAudio() {
        if (!audioEnabled) {
            audioPlayer.start();
            audioEnabled = true;
        }
    }

    /**
     * Starts the codec only from a stopped state. It uses YUV420 output and a cache of 60, where
     * startStreaming uses 200, and resets sendAll and playbackDone for the new session.
     */
    public void startVideo() {
        if (!running) {
            codec.start(0);
            codec.setOutputType(MediaFrameType.YUV420);
            codec.setCache(CacheMode.StreamCache, 60, 204800);
            codec.setPollInterval(100);
            running = true;
            sendAll = true;
            playbackDone = false;
        }
    }

    public void stopAudio() {
        if (audioEnabled) {
            audioEnabled = false;
            audioPlayer.stop();
            // Buffered frames are dropped so that a later startAudio starts empty.
            frameBuffer.clear();
        }
    }

    public void stopLoad() {
        if (this.loadStarted) {
            this.codec.stopRecord();
            this.loadStarted = false;
        }
    }

    /**
     * Does nothing unless running. running is cleared first so that frames and decoder output
     * stop. Recording and audio are then stopped, and the codec is reset and stopped last.
     */
    public void stop() {
        if (running) {
            running = false;

            if (this.loadStarted) {
                stopLoad();
            }

            if (audioEnabled) {
                stopAudio();
            }

            codec.reset();
            codec.stop();
        }
    }

    public void pause() {
        this.paused = true;
    }

    @Override
    public void recCallBack(PlayRecordEvent recordEvent, long st, long dt) {
        onRecordEvent(recordEvent, st, dt);
    }

    /**
     * Queued audio is flushed before the track is released.
     */
    public void release() {
        if (audioPlayer != null) {
            audioPlayer.flush();
        }
        audioPlayer.release();
    }
}
