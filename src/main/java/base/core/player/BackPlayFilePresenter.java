package base.core.player;

import com.obravia.avplayer.jni.AvPlayerCodec;

import base.core.player.type.CacheMode;
import base.core.player.type.MediaFrameType;

/**
 * Java side of one AV decoder: it keeps the listeners and the output settings, and hands them to
 * the native decoder, which init() makes again after release(). The decoder is fed either with
 * stream packets (pushData) or with recording files (openFile), and reports through the listeners.
 */
public class BackPlayFilePresenter {
    private AvPlayerCodec codec;
    private AvPlayerCodec.OnDecCallBack onDecCallBack;
    private AvPlayerCodec.OnRecCallBack onRecCallBack;
    private MediaFrameType outputType = MediaFrameType.YUV420;

    public BackPlayFilePresenter() {
        init();
    }

    public synchronized void init() {
        if (codec == null) {
            codec = new AvPlayerCodec();
            codec.setOutputType(outputType);
            codec.setCallBacks(onDecCallBack, onRecCallBack);
        }
    }

    public synchronized void release() {
        if (codec != null) {
            codec.release();
            codec = null;
        }
    }

    private synchronized AvPlayerCodec codec() {
        // Calls after release() work on a fresh decoder, as after init().
        init();
        return codec;
    }

    public synchronized void setOnDecCallBack(AvPlayerCodec.OnDecCallBack onDecCallBack) {
        this.onDecCallBack = onDecCallBack;
        codec().setCallBacks(this.onDecCallBack, this.onRecCallBack);
    }

    public synchronized void setOnRecCallBack(AvPlayerCodec.OnRecCallBack onRecCallBack) {
        this.onRecCallBack = onRecCallBack;
        codec().setCallBacks(this.onDecCallBack, this.onRecCallBack);
    }

    public void setOutputType(MediaFrameType type) {
        this.outputType = type;
        codec().setOutputType(type);
    }

    public void setCache(CacheMode mode, int frames, int bytes) {
        codec().setCache(mode, frames, bytes);
    }

    public void setPollInterval(int intervalMs) {
        codec().setPollInterval(intervalMs);
    }

    /**
     * Queues one stream packet. Returns 0, or -20 when the decode cache is full.
     */
    public long pushData(byte[] data, int length, int type) {
        return codec().decode(data, length);
    }

    public void reset() {
        codec().reset();
    }

    public void start(int playId) {
        codec().start(playId);
    }

    public void stop() {
        codec().stop();
    }

    /**
     * For the pushed stream: type 0 writes the next picture to path, 1 records the stream to path
     * until it ends, 2 plays a TF-card stream. quality is the picture quality (0 to 100).
     */
    public void openFile(int type, String path, int quality) {
        codec().openSink(type, path, quality);
    }

    /**
     * Opens a recording file for playback. The same playId must then be passed to start, unless
     * play starts it at once.
     */
    public void openFile(String path, boolean play, int playId) {
        codec().openFile(path, play, playId);
    }

    public void close() {
        codec().closeFile();
    }

    public void addPlayPath(String path) {
        codec().addPlayPath(path);
    }

    public void removePlayPath(String path) {
        codec().removePlayPath(path);
    }

    public void setPause(boolean pause) {
        codec().setPause(pause);
    }

    /**
     * Moves file playback to the given second; capturePath, if not null, gets that picture.
     */
    public void seekTo(int seconds, String capturePath) {
        codec().seekTo(seconds, capturePath);
    }

    /**
     * Snapshot: writes the last picture to path (JPEG, PNG for a ".png" path), or the next one if
     * none has been decoded yet.
     */
    public void setUrl(String path) {
        codec().capture(path, 100);
    }

    /**
     * Writes every decoded frame to path until stopRecord. quality is kept for the native API and
     * has no effect on the stored frames.
     */
    public void startRecording(String path, int quality) {
        codec().startRecord(path);
    }

    public void stopRecord() {
        codec().stopRecord();
    }

    /**
     * Makes the next file playback a conversion into outPath of the part from start seconds on,
     * lasting duration seconds (-1 for the rest).
     */
    public void setRecord(boolean enable, String outPath, int start, int duration) {
        codec().setRecord(enable, outPath, start, duration);
    }
}
