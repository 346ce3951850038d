// Stand-in for com.obravia.platform.device.jni.DevSession, the JNI session class of the closed native
// device SDK (not available). It has the native members the app calls, written from those callers, and
// talks to the simulated cameras of com.obravia.platform.device.camera instead of a network. Like the
// native library it answers on its own threads: results through Callback.onEventCallback (event code,
// result code, JSON text) and stream packets through Callback.onDataCallback.
package com.obravia.platform.device.jni;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.obravia.platform.device.camera.CameraNetwork;
import com.obravia.platform.device.camera.SimCamera;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DevSession {

    /**
     * What the native layer calls back. seq is the request's sequence number (0 for events that do
     * not answer a numbered request); connType the connect type code of the session.
     */
    public interface Callback {
        void onEventCallback(int seq, int event, int result, int connType, String json);

        void onDataCallback(int channel, byte[] data, int len);
    }

    // event codes, as the native library reports them
    public static final int EVENT_CONNECT = 1;
    public static final int EVENT_START_VIDEO = 2;
    public static final int EVENT_STOP_VIDEO = 3;
    public static final int EVENT_CHN_NUM = 4;
    public static final int EVENT_REC_STREAM_CTRL = 5;
    public static final int EVENT_DOWNLOAD = 6;
    public static final int EVENT_NVR_REC_FILE = 7;
    public static final int EVENT_STREAM_QUALITY = 8;
    public static final int EVENT_START_TALK = 9;
    public static final int EVENT_TALK_FILE = 10;
    public static final int EVENT_COMMAND = 20;
    public static final int EVENT_LOCAL_STORE = 135;

    /**
     * State of the link to the relay server: 0 after a camera was reached, -1 before or after a
     * failure.
     */
    public static int severConnectStatus = -1;

    /**
     * Connection status as last reported: -1 idle, 0 connected, 1 refused, 11 lost.
     */
    public int connectStatus = -1;

    private final Callback callback;
    private final ExecutorService events = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "DevSession-events");
        t.setDaemon(true);
        return t;
    });
    private SimCamera camera;
    private int connType;

    public DevSession(Callback callback) {
        this.callback = callback;
    }

    /** Switches the native library's own log; the stand-in keeps none. */
    public static void NativeDebugEnable(boolean enable) {
    }

    /**
     * Connects to the camera uid names (for TUTK without the 8-character prefix). Returns 0 when
     * the attempt was made; the outcome follows as EVENT_CONNECT with status 0, 1 (wrong device
     * password) or 11 (camera unreachable).
     */
    public synchronized int NativeConnect(String uid, String user, String password, int timeout, int mode, int connType) {
        if (uid == null) {
            return -1;
        }
        this.connType = connType;
        SimCamera cam = CameraNetwork.find(uid);
        int status = cam == null ? 11 : cam.connect(this, user, password);
        camera = status == 0 ? cam : null;
        severConnectStatus = cam == null ? -1 : 0;
        event(0, EVENT_CONNECT, status, null);
        return 0;
    }

    public synchronized int NativeCloseConnect() {
        if (camera == null) {
            return -1;
        }
        camera.disconnect(this);
        camera = null;
        return 0;
    }

    public void ReleaseSession() {
        NativeCloseConnect();
    }

    private synchronized SimCamera camera() {
        return camera;
    }

    /**
     * Sends a JSON command; the reply comes as EVENT_COMMAND with the same seq.
     */
    public int NativeSendCommand(int seq, String request) {
        SimCamera cam = camera();
        if (cam == null) {
            return -1;
        }
        SimCamera.Reply reply = cam.command(request);
        if (reply.json != null && reply.json.startsWith("[")) {
            // a reply in several parts, each reported on its own
            for (JsonElement part : new JsonParser().parse(reply.json).getAsJsonArray()) {
                event(seq, EVENT_COMMAND, reply.code, part.toString());
            }
        } else {
            event(seq, EVENT_COMMAND, reply.code, reply.json);
        }
        return 0;
    }

    /**
     * Opens a stream: type 0 audio, 1 or 2 live video, 4 record playback from timestamp. The
     * answer is EVENT_START_VIDEO (audio: none); -1029 is a wrong stream password.
     */
    public int NativeOpenStream(int channelId, String streamPsw, int sessionChannel, int streamType, int timestamp, int timeZone) {
        SimCamera cam = camera();
        if (cam == null) {
            return -1;
        }
        int ret = cam.openStream(this, channelId, streamPsw, streamType, timestamp);
        if (streamType != 0) {
            event(0, EVENT_START_VIDEO, ret, null);
        }
        return 0;
    }

    public int NativeCloseStream(int channelId, int sessionChannel, int streamType) {
        SimCamera cam = camera();
        if (cam == null) {
            return -1;
        }
        cam.closeStream(this, channelId, streamType);
        if (streamType != 0) {
            event(0, EVENT_STOP_VIDEO, 0, null);
        }
        return 0;
    }

    public int NativeSetStreamQuailty(int channelId, int quality) {
        SimCamera cam = camera();
        if (cam == null) {
            return -1;
        }
        event(0, EVENT_STREAM_QUALITY, cam.setStreamQuality(quality), null);
        return 0;
    }

    public int NativeStartTalk(int channelId) {
        SimCamera cam = camera();
        if (cam == null) {
            return -1;
        }
        event(0, EVENT_START_TALK, cam.startTalk(this), null);
        return 0;
    }

    public int NativeStopTalk(int channelId) {
        SimCamera cam = camera();
        if (cam == null) {
            return -1;
        }
        cam.stopTalk(this);
        return 0;
    }

    public int NativeSendTalkData(int channelId, byte[] data, int len) {
        SimCamera cam = camera();
        return cam == null ? -1 : cam.talkData(this, data, len);
    }

    public int NativeSendTalkFile(int channelId, String fileName, int fileType) {
        SimCamera cam = camera();
        if (cam == null) {
            return -1;
        }
        event(0, EVENT_TALK_FILE, cam.talkFile(fileName), null);
        return 0;
    }

    public int NativeSetClientType(int channelId, int clientType) {
        SimCamera cam = camera();
        if (cam == null) {
            return -1;
        }
        cam.setClientType(this, clientType);
        return 0;
    }

    public int NativeSetLocalStoreCfg(int channelId, int storeMode, int storeType, int storeSize, String storeConfig) {
        SimCamera cam = camera();
        if (cam == null) {
            return -1;
        }
        event(0, EVENT_LOCAL_STORE, 0, cam.setLocalStore(true, storeType));
        return 0;
    }

    public int NativeSetLocalStoreStop(int channelId) {
        SimCamera cam = camera();
        if (cam == null) {
            return -1;
        }
        cam.setLocalStore(false, 0);
        return 0;
    }

    /**
     * Prepares the playback of a record file; the stream follows a record stream opened on
     * channel 8.
     */
    public int NativeRecStreamPlay(String fileName, int len) {
        SimCamera cam = camera();
        return cam == null ? -1 : cam.selectRecord(this, fileName);
    }

    public int NativeRecStreamCtrl(int channelId, int ctrlType, int value) {
        SimCamera cam = camera();
        if (cam == null) {
            return -1;
        }
        SimCamera.Reply reply = cam.recordControl(this, channelId, ctrlType, value);
        event(0, EVENT_REC_STREAM_CTRL, reply.code, reply.json);
        return 0;
    }

    public int NativeGetNvrRecFile(int channelId, int streamType, int startYear, int startMonth, int startDay,
                                   int startHour, int startMinute, int startSecond, int endYear, int endMonth,
                                   int endDay, int endHour, int endMinute, int endSecond) {
        SimCamera cam = camera();
        if (cam == null) {
            return -1;
        }
        SimCamera.Reply reply = cam.nvrRecordFiles(channelId,
                SimCamera.utc(startYear, startMonth, startDay, startHour, startMinute, startSecond),
                SimCamera.utc(endYear, endMonth, endDay, endHour, endMinute, endSecond));
        event(0, EVENT_NVR_REC_FILE, reply.code, reply.json);
        return 0;
    }

    public int NativeGetDevChnNum() {
        SimCamera cam = camera();
        if (cam == null) {
            return -1;
        }
        SimCamera.Reply reply = cam.channelCount();
        event(0, EVENT_CHN_NUM, reply.code, reply.json);
        return 0;
    }

    public int NativeCreateDevChn(int channelId) {
        SimCamera cam = camera();
        return cam == null ? -1 : cam.createChannel(channelId);
    }

    /**
     * Copies a record file of the camera to savePath; progress and the end come as
     * EVENT_DOWNLOAD.
     */
    public int NativeDownloadFile(int channelId, String fileName, String savePath) {
        SimCamera cam = camera();
        if (cam == null) {
            return -1;
        }
        return cam.download(this, fileName, savePath);
    }

    public int NativeCancelDownloadFile(int channelId) {
        SimCamera cam = camera();
        if (cam == null) {
            return -1;
        }
        cam.cancelDownload(this);
        return 0;
    }

    // ------------------------------------------------------------------ used by the camera

    /**
     * Queues an event for the callback thread.
     */
    public void event(final int seq, final int event, final int result, final String json) {
        events.execute(() -> callback.onEventCallback(seq, event, result, connType, json));
    }

    /**
     * Called by the camera when it drops this session (went offline, connection dropped).
     */
    public void lost() {
        synchronized (this) {
            camera = null;
        }
        event(0, EVENT_CONNECT, 11, null);
    }

    /**
     * A stream packet, delivered on the camera's stream thread.
     */
    public void data(int channel, byte[] packet) {
        callback.onDataCallback(channel, packet, packet.length);
    }
}
