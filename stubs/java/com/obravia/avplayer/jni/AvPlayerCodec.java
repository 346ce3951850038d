/*
 * Stand-in for the native AV player library (JNI class com.obravia.avplayer.jni.AvPlayerCodec,
 * libavplayer), which is not available. The real library decodes the cameras' compressed streams.
 * The stand-in camera sends ready pictures instead, so this decoder parses the frame header and
 * passes the pictures (raw I420) and the sound (raw 16-bit PCM, mono, 8000 Hz) on unchanged. It
 * really queues pushed packets, plays recorded files paced by their timestamps, writes snapshots
 * as picture files (JPEG, or PNG for a ".png" path) with android.graphics.Bitmap, and writes
 * recordings as files of the received frames.
 *
 * Frame layout (little-endian int32 header of HEADER_SIZE bytes, then the payload):
 *   0 media type (1 video I420, 2 audio PCM, 3 end of stream), 4 flag, 8 width or sample rate,
 *   12 height or channels, 16 timestamp ms, 20 payload length, 24 UTC seconds, 28 sequence number.
 * A recording file is these frames one after another, exactly as received.
 */
package com.obravia.avplayer.jni;

import android.graphics.Bitmap;

import base.core.player.type.CacheMode;
import base.core.player.type.MediaFrameType;
import base.core.player.type.PlayRecordEvent;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class AvPlayerCodec {

    public interface OnDecCallBack {
        void decCallBack(MediaFrameType frameType, byte[] data, int dataSize, int width, int height,
                         int yuvType, int fps, int decFailCount, int position, String info);
    }

    public interface OnRecCallBack {
        void recCallBack(PlayRecordEvent event, long value, long extra);
    }

    public static final int HEADER_SIZE = 32;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_AUDIO = 2;
    public static final int TYPE_END = 3;
    /** Answer of pushData when the cache is full. */
    public static final int ERR_CACHE_FULL = -20;

    /** Loads the native library once per process; the stand-in has nothing to load. */
    public static void init() {
    }

    /** One parsed frame. */
    static final class Frame {
        int type, width, height, timestamp, utcSeconds;
        byte[] payload;
        byte[] raw;
    }

    private volatile OnDecCallBack decCallBack;
    private volatile OnRecCallBack recCallBack;
    private volatile MediaFrameType outputType = MediaFrameType.YUV420;
    private volatile int cacheFrames = 60;
    private volatile int cacheBytes = 200 * 1024;
    private volatile int pollInterval = 100;

    private final LinkedBlockingQueue<byte[]> queue = new LinkedBlockingQueue<>();
    private int queuedBytes;
    private volatile boolean cacheFull;

    private Thread worker;
    private volatile boolean running;
    private volatile boolean paused;

    // stream sink set by openSink: -1 none, 0 capture next picture, 1 record stream, 2 TF playback
    private int sinkType = -1;
    private String sinkPath;
    private int sinkQuality = 100;
    private boolean loading;

    private Frame lastVideo;
    private String pendingCapture;
    private int pendingQuality = 100;
    private int decFailCount;
    private int fps;
    private long lastVideoTimestamp = -1;
    private int lastUtcReported;

    private OutputStream recordOut;
    private long recordFirstTs = -1;
    private long recordLastTs;
    private int recordFrames;
    private long recordReportedSec;

    // file playback
    private final List<String> playList = new ArrayList<>();
    private int fileId = -1;
    private volatile int seekSeconds = -1;
    private volatile String seekCapture;
    private boolean convert;
    private String convertPath;
    private int convertStart;
    private int convertDuration = -1;

    public void setCallBacks(OnDecCallBack dec, OnRecCallBack rec) {
        this.decCallBack = dec;
        this.recCallBack = rec;
    }

    public void setOutputType(MediaFrameType type) {
        if (type != null) {
            this.outputType = type;
        }
    }

    public void setCache(CacheMode mode, int frames, int bytes) {
        if (mode == CacheMode.StreamCache && frames > 0 && bytes > 0) {
            this.cacheFrames = frames;
            this.cacheBytes = bytes;
        }
    }

    public void setPollInterval(int ms) {
        if (ms > 0) {
            this.pollInterval = ms;
        }
    }

    /**
     * Queues one packet for decoding. Answers 0, or ERR_CACHE_FULL once the cache holds its limit
     * of frames or bytes; a packet that does not fit any more is dropped.
     */
    public synchronized long decode(byte[] data, int length) {
        if (data == null || length <= 0) {
            return -1;
        }
        if (queue.size() >= cacheFrames || queuedBytes + length > cacheBytes) {
            cacheFull = true;
            return ERR_CACHE_FULL;
        }
        byte[] packet = new byte[Math.min(length, data.length)];
        System.arraycopy(data, 0, packet, 0, packet.length);
        queue.offer(packet);
        queuedBytes += packet.length;
        if (queue.size() >= cacheFrames || queuedBytes >= cacheBytes) {
            cacheFull = true;
            return ERR_CACHE_FULL;
        }
        return 0;
    }

    /** Drops queued packets and the decoder state of the stream; a running recording goes on. */
    public synchronized void reset() {
        queue.clear();
        queuedBytes = 0;
        cacheFull = false;
        sinkType = -1;
        sinkPath = null;
        loading = false;
        lastVideo = null;
        decFailCount = 0;
        lastVideoTimestamp = -1;
        lastUtcReported = 0;
    }

    /**
     * Sets what happens to the stream besides decoding: 0 writes the next picture to path, 1
     * writes the stream to path until its end frame, 2 plays a TF stream (reports loading and its
     * end). quality is the picture quality for type 0.
     */
    public void openSink(int type, String path, int quality) {
        synchronized (this) {
            this.sinkType = type;
            this.sinkPath = path;
            this.sinkQuality = quality;
            this.loading = type == 2;
        }
        if (type == 1) {
            startRecord(path);
        } else if (type == 2) {
            emit(MediaFrameType.REC_LOADING, null, 0, 0, 0, 0, null);
        }
    }

    /** Opens a recording file for playback under the given id; play starts it at once. */
    public synchronized void openFile(String path, boolean play, int id) {
        playList.clear();
        if (path != null) {
            playList.add(path);
        }
        fileId = id;
        if (play) {
            start(id);
        }
    }

    public synchronized void addPlayPath(String path) {
        if (path != null) {
            playList.add(path);
            notifyAll();
        }
    }

    public synchronized void removePlayPath(String path) {
        playList.remove(path);
    }

    /** Closes the opened file list; a running playback ends after its current frame. */
    public synchronized void closeFile() {
        playList.clear();
        fileId = -1;
        notifyAll();
    }

    /**
     * Starts decoding: the opened files when a file was opened (id must be the one given to
     * openFile), else the pushed stream.
     */
    public synchronized void start(int id) {
        if (running) {
            return;
        }
        if (fileId >= 0 && id != fileId) {
            android.util.Log.w("AvPlayerCodec", "start(" + id + ") does not match the file opened as " + fileId);
            return;
        }
        final boolean files = fileId >= 0;
        running = true;
        paused = false;
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                if (files) {
                    playFiles();
                } else {
                    decodeStream();
                }
            }
        }, "AvPlayerCodec");
        worker.start();
    }

    public void setPause(boolean pause) {
        synchronized (this) {
            paused = pause;
            notifyAll();
        }
    }

    /** Moves file playback to seconds after the file start; capturePath, if set, gets that picture. */
    public synchronized void seekTo(int seconds, String capturePath) {
        seekSeconds = Math.max(0, seconds);
        seekCapture = capturePath;
        notifyAll();
    }

    /** Stops decoding and waits for the decoder thread, unless called from it. */
    public void stop() {
        Thread thread;
        synchronized (this) {
            running = false;
            thread = worker;
            worker = null;
            notifyAll();
        }
        if (thread != null && thread != Thread.currentThread()) {
            thread.interrupt();
            try {
                thread.join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public void release() {
        stop();
        stopRecord();
        synchronized (this) {
            reset();
            closeFile();
            decCallBack = null;
            recCallBack = null;
        }
    }

    /**
     * Writes the last picture to path, or the next one when none has come yet. Answers whether the
     * file was written now.
     */
    public synchronized boolean capture(String path, int quality) {
        if (path == null) {
            return false;
        }
        if (lastVideo != null) {
            return writePicture(lastVideo, path, quality);
        }
        pendingCapture = path;
        pendingQuality = quality;
        return false;
    }

    /** Starts writing every decoded frame to path. Answers false when the file cannot be made. */
    public synchronized boolean startRecord(String path) {
        if (recordOut != null || path == null) {
            return false;
        }
        try {
            File file = new File(path);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            recordOut = new BufferedOutputStream(new FileOutputStream(file));
        } catch (IOException e) {
            recEvent(PlayRecordEvent.AVRetPlayRecRecordFail, 0, 0);
            return false;
        }
        recordFirstTs = -1;
        recordLastTs = 0;
        recordFrames = 0;
        recordReportedSec = 0;
        return true;
    }

    /** Closes the recording and reports it finished; does nothing when none runs. */
    public void stopRecord() {
        long seconds;
        int frames;
        boolean ok = true;
        synchronized (this) {
            if (recordOut == null) {
                return;
            }
            try {
                recordOut.close();
            } catch (IOException e) {
                ok = false;
            }
            recordOut = null;
            seconds = recordFirstTs < 0 ? 0 : (recordLastTs - recordFirstTs) / 1000;
            frames = recordFrames;
        }
        if (ok) {
            recEvent(PlayRecordEvent.AVRetPlayRecRecordFinish, seconds, frames);
        } else {
            recEvent(PlayRecordEvent.AVRetPlayRecRecordFail, 0, frames);
        }
    }

    /**
     * Makes the next file playback a conversion: the frames from start seconds on, for duration
     * seconds (-1: to the end), are written to outPath instead of being shown.
     */
    public synchronized void setRecord(boolean enable, String outPath, int start, int duration) {
        convert = enable && outPath != null;
        convertPath = outPath;
        convertStart = Math.max(0, start);
        convertDuration = duration;
    }

    // ---- decoding ----

    private void decodeStream() {
        while (running) {
            byte[] packet;
            try {
                packet = queue.poll(pollInterval, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                break;
            }
            if (!running) {
                break;
            }
            if (packet == null) {
                boolean idle;
                synchronized (this) {
                    idle = cacheFull && queue.isEmpty();
                    if (idle) {
                        cacheFull = false;
                    }
                }
                if (idle) {
                    emit(MediaFrameType.TF_CACHE_BUF_IDLE, null, 0, 0, 0, 0, null);
                }
                continue;
            }
            synchronized (this) {
                queuedBytes -= packet.length;
            }
            Frame frame = parse(packet);
            if (frame == null) {
                synchronized (this) {
                    decFailCount++;
                }
                continue;
            }
            handleStreamFrame(frame);
        }
    }

    private void handleStreamFrame(Frame frame) {
        record(frame);
        if (frame.type == TYPE_END) {
            int sink;
            synchronized (this) {
                sink = sinkType;
                if (sink == 1 || sink == 2) {
                    sinkType = -1;
                }
            }
            if (sink == 1) {
                stopRecord();
                emit(MediaFrameType.TF_RECORD_FINISH, null, 0, 0, 0, 0, sinkPath);
            } else if (sink == 2) {
                emit(MediaFrameType.TF_PLAYBACK_FINISH, null, 0, 0, 0, 0, null);
            }
            return;
        }
        if (frame.type == TYPE_VIDEO) {
            showVideo(frame);
        } else if (frame.type == TYPE_AUDIO) {
            if (!paused) {
                emit(MediaFrameType.AUDIO, frame.payload, frame.payload.length, 0, 0, frame.timestamp, null);
            }
        }
    }

    private void showVideo(Frame frame) {
        String capturePath = null;
        int quality = 100;
        boolean loaded = false;
        synchronized (this) {
            lastVideo = frame;
            if (lastVideoTimestamp >= 0 && frame.timestamp > lastVideoTimestamp) {
                fps = (int) Math.min(60, 1000 / (frame.timestamp - lastVideoTimestamp));
            }
            lastVideoTimestamp = frame.timestamp;
            if (pendingCapture != null) {
                writePicture(frame, pendingCapture, pendingQuality);
                pendingCapture = null;
            }
            if (sinkType == 0) {
                capturePath = sinkPath;
                quality = sinkQuality;
                sinkType = -1;
            }
            if (loading) {
                loading = false;
                loaded = true;
            }
        }
        if (loaded) {
            emit(MediaFrameType.REC_LOAD_SUCCESS, null, 0, 0, 0, 0, null);
        }
        if (capturePath != null) {
            writePicture(frame, capturePath, quality);
            emit(MediaFrameType.TF_CAPTURE_FINISH, null, 0, frame.width, frame.height, frame.timestamp, capturePath);
        }
        if (frame.utcSeconds > 0 && frame.utcSeconds != lastUtcReported) {
            lastUtcReported = frame.utcSeconds;
            recEvent(PlayRecordEvent.AVRetPlayRecPlayTime, frame.utcSeconds, frame.timestamp);
        }
        if (!paused) {
            emit(outputType, frame.payload, frame.payload.length, frame.width, frame.height, frame.timestamp, null);
        }
    }

    private void record(Frame frame) {
        long seconds = -1;
        int frames = 0;
        synchronized (this) {
            if (recordOut == null || frame.type == TYPE_END) {
                return;
            }
            try {
                recordOut.write(frame.raw);
            } catch (IOException e) {
                try {
                    recordOut.close();
                } catch (IOException ignored) {
                }
                recordOut = null;
                frames = recordFrames;
                seconds = -2;
            }
            if (seconds != -2) {
                recordFrames++;
                if (recordFirstTs < 0) {
                    recordFirstTs = frame.timestamp;
                }
                recordLastTs = Math.max(recordLastTs, frame.timestamp);
                long sec = (recordLastTs - recordFirstTs) / 1000;
                if (sec > recordReportedSec) {
                    recordReportedSec = sec;
                    seconds = sec;
                    frames = recordFrames;
                }
            }
        }
        if (seconds == -2) {
            recEvent(PlayRecordEvent.AVRetPlayRecRecordFail, 0, frames);
        } else if (seconds > 0) {
            recEvent(PlayRecordEvent.AVRetPlayRecRecordTime, seconds, frames);
        }
    }

    // ---- file playback ----

    private void playFiles() {
        int index = 0;
        boolean finished = false;
        while (running) {
            String path = null;
            boolean converting;
            synchronized (this) {
                if (index < playList.size()) {
                    path = playList.get(index);
                } else if (finished) {
                    // the list has been played; wait for addPlayPath or stop
                    try {
                        wait(pollInterval);
                    } catch (InterruptedException e) {
                        return;
                    }
                    continue;
                }
                converting = convert;
            }
            if (path == null) {
                finished = true;
                emit(MediaFrameType.TF_PLAYBACK_FINISH, null, 0, 0, 0, 0, null);
                continue;
            }
            finished = false;
            if (converting) {
                convertFile(path);
                synchronized (this) {
                    convert = false;
                    running = false;
                }
                return;
            }
            while (running && playFile(path)) {
                // a seek backwards reads the file again from its start
            }
            index++;
        }
    }

    /** Plays one file; answers true when a seek backwards needs it read again. */
    private boolean playFile(String path) {
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(path)))) {
            long firstTs = -1;
            long lastTs = -1;
            Frame frame;
            while (running && (frame = readFrame(in)) != null) {
                if (firstTs < 0) {
                    firstTs = frame.timestamp;
                }
                int seek = seekSeconds;
                if (seek >= 0 && seek * 1000L < lastTs - firstTs) {
                    return true;
                }
                if (seek >= 0 && frame.timestamp - firstTs < seek * 1000L) {
                    continue;
                }
                if (seek >= 0) {
                    seekSeconds = -1;
                    lastTs = -1;
                    String capture = seekCapture;
                    seekCapture = null;
                    if (capture != null && frame.type == TYPE_VIDEO) {
                        writePicture(frame, capture, 100);
                        emit(MediaFrameType.TF_CAPTURE_FINISH, null, 0, frame.width, frame.height, frame.timestamp, capture);
                    }
                }
                waitWhilePaused();
                if (lastTs >= 0 && frame.timestamp > lastTs) {
                    Thread.sleep(Math.min(1000, frame.timestamp - lastTs));
                }
                lastTs = frame.timestamp;
                handleStreamFrame(frame);
            }
        } catch (IOException e) {
            android.util.Log.w("AvPlayerCodec", "cannot play " + path + ": " + e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return false;
    }

    private void waitWhilePaused() throws InterruptedException {
        synchronized (this) {
            while (paused && running) {
                wait(pollInterval);
            }
        }
    }

    private void convertFile(String path) {
        String out;
        int start;
        int duration;
        synchronized (this) {
            out = convertPath;
            start = convertStart;
            duration = convertDuration;
        }
        if (!startRecord(out)) {
            return;
        }
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(path)))) {
            long firstTs = -1;
            Frame frame;
            while (running && (frame = readFrame(in)) != null) {
                if (firstTs < 0) {
                    firstTs = frame.timestamp;
                }
                long offset = frame.timestamp - firstTs;
                if (offset < start * 1000L) {
                    continue;
                }
                if (duration >= 0 && offset >= (start + (long) duration) * 1000L) {
                    break;
                }
                record(frame);
            }
        } catch (IOException e) {
            android.util.Log.w("AvPlayerCodec", "cannot convert " + path + ": " + e);
        }
        stopRecord();
    }

    // ---- frames, pictures ----

    static Frame parse(byte[] packet) {
        if (packet.length < HEADER_SIZE) {
            return null;
        }
        ByteBuffer header = ByteBuffer.wrap(packet, 0, HEADER_SIZE).order(ByteOrder.LITTLE_ENDIAN);
        Frame frame = new Frame();
        frame.type = header.getInt(0);
        frame.width = header.getInt(8);
        frame.height = header.getInt(12);
        frame.timestamp = header.getInt(16);
        int length = header.getInt(20);
        frame.utcSeconds = header.getInt(24);
        if (length < 0 || HEADER_SIZE + length > packet.length) {
            return null;
        }
        if (frame.type == TYPE_VIDEO
                && (frame.width <= 0 || frame.height <= 0 || length != frame.width * frame.height * 3 / 2)) {
            return null;
        }
        if (frame.type != TYPE_VIDEO && frame.type != TYPE_AUDIO && frame.type != TYPE_END) {
            return null;
        }
        frame.payload = new byte[length];
        System.arraycopy(packet, HEADER_SIZE, frame.payload, 0, length);
        frame.raw = packet.length == HEADER_SIZE + length ? packet : java.util.Arrays.copyOf(packet, HEADER_SIZE + length);
        return frame;
    }

    private static Frame readFrame(DataInputStream in) throws IOException {
        byte[] header = new byte[HEADER_SIZE];
        try {
            in.readFully(header);
        } catch (EOFException e) {
            return null;
        }
        int length = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN).getInt(20);
        if (length < 0 || length > 64 * 1024 * 1024) {
            throw new IOException("bad frame length " + length);
        }
        byte[] packet = new byte[HEADER_SIZE + length];
        System.arraycopy(header, 0, packet, 0, HEADER_SIZE);
        in.readFully(packet, HEADER_SIZE, length);
        Frame frame = parse(packet);
        if (frame == null) {
            throw new IOException("bad frame header");
        }
        return frame;
    }

    /** I420 to ARGB (BT.601), then compressed by Bitmap. */
    static boolean writePicture(Frame frame, String path, int quality) {
        int w = frame.width;
        int h = frame.height;
        byte[] yuv = frame.payload;
        int[] argb = new int[w * h];
        int uBase = w * h;
        int vBase = uBase + (w / 2) * (h / 2);
        for (int j = 0; j < h; j++) {
            for (int i = 0; i < w; i++) {
                int y = (yuv[j * w + i] & 0xff) - 16;
                int c = (j / 2) * (w / 2) + (i / 2);
                int u = (uBase + c < yuv.length ? yuv[uBase + c] & 0xff : 128) - 128;
                int v = (vBase + c < yuv.length ? yuv[vBase + c] & 0xff : 128) - 128;
                int y1 = 1192 * Math.max(y, 0);
                int r = clamp((y1 + 1634 * v) >> 10);
                int g = clamp((y1 - 833 * v - 400 * u) >> 10);
                int b = clamp((y1 + 2066 * u) >> 10);
                argb[j * w + i] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(argb, w, h, Bitmap.Config.ARGB_8888);
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, Math.max(0, Math.min(100, quality)), out);
        } catch (IOException e) {
            return false;
        } finally {
            bitmap.recycle();
        }
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : (value > 255 ? 255 : value);
    }

    private void emit(MediaFrameType type, byte[] data, int size, int width, int height, int position, String info) {
        OnDecCallBack callBack = decCallBack;
        if (callBack != null) {
            int failCount;
            synchronized (this) {
                failCount = decFailCount;
            }
            callBack.decCallBack(type, data, size, width, height, 0, fps, failCount, position, info);
        }
    }

    private void recEvent(PlayRecordEvent event, long value, long extra) {
        OnRecCallBack callBack = recCallBack;
        if (callBack != null) {
            callBack.recCallBack(event, value, extra);
        }
    }
}
