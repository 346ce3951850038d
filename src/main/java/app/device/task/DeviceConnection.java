package app.device.task;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obravia.platform.device.jni.DevSession;
import com.obravia.platform.device.result.ConnectResult;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.DownloadResult;
import com.obravia.platform.device.result.GetAllAlarmListResult;
import com.obravia.platform.device.result.GetAllRecordListResult;
import com.obravia.platform.device.result.GetAudioDetectResult;
import com.obravia.platform.device.result.GetBatteryLevelResult;
import com.obravia.platform.device.result.GetDevChnNumResult;
import com.obravia.platform.device.result.GetDevInfoResult;
import com.obravia.platform.device.result.GetDevParamInfoResult;
import com.obravia.platform.device.result.GetDevSwitchResult;
import com.obravia.platform.device.result.GetDevWifiListResult;
import com.obravia.platform.device.result.GetNvrRecFileResult;
import com.obravia.platform.device.result.RecStreamCtrlResult;
import com.obravia.platform.device.result.RecordListResult;
import com.obravia.platform.device.result.SetLocalStoreCfgResult;
import com.obravia.platform.device.tutk.result.TutkGetDevCapabilityResult;
import com.obravia.platform.device.tutk.result.TutkGetDevSdInfoResult;
import com.obravia.platform.device.tutk.result.TutkGetFileForDayResult;
import com.obravia.platform.device.ulife.request.ResetDevTimeRequest;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.device.task.frame.DataFrame;
import app.core.device.task.listener.FrameListener;
import app.device.core.task.model.TimeInfo;
import app.device.parse.DevResultParser;
import app.device.task.conn.ConnectType;
import app.device.task.listener.DevEventListener;
import app.device.task.log.LogWriter;
import app.device.task.request.DeviceTask;
import app.util.LogUtil;

/**
 * The connection to one device through the native device session. Requests are queued as
 * DeviceTasks and run one after another on the connection's worker thread; the native layer answers
 * through onEventCallback (results) and onDataCallback (stream packets) on its own threads. Results
 * are handed to the listeners on the main thread.
 */
public class DeviceConnection implements DevSession.Callback {
    // event codes of the native callback
    static final int EVENT_CONNECT = 1;
    static final int EVENT_START_VIDEO = 2;
    static final int EVENT_STOP_VIDEO = 3;
    static final int EVENT_CHN_NUM = 4;
    static final int EVENT_REC_STREAM_CTRL = 5;
    static final int EVENT_DOWNLOAD = 6;
    static final int EVENT_NVR_REC_FILE = 7;
    static final int EVENT_STREAM_QUALITY = 8;
    static final int EVENT_START_TALK = 9;
    static final int EVENT_TALK_FILE = 10;
    static final int EVENT_COMMAND = 20;
    static final int EVENT_LOCAL_STORE = 135;

    /**
     * Every connection created and not yet released.
     */
    public static final List<DeviceConnection> devices = new CopyOnWriteArrayList<>();
    /**
     * Type of the active network (ConnectivityManager type) when last seen, -1 for none.
     */
    static int netType = -1;
    static int connectMode;
    static int retryTimes = 3;
    private static Context appContext;
    private static NetworkChangeReceiver networkReceiver;
    static final Handler mainHandler = new Handler(Looper.getMainLooper());

    final DevSession session;
    final String deviceId;
    final String username;
    final String password;
    final String tag;
    ConnectType connType;
    final List<WeakReference<DevEventListener>> listeners = new CopyOnWriteArrayList<>();
    volatile boolean isConnecting;
    /**
     * The session channel the streams are opened on.
     */
    int channel;
    int retryStartVideoCount;
    volatile boolean isStartingVideo;

    private final LinkedBlockingQueue<DeviceTask> tasks = new LinkedBlockingQueue<>();
    private Thread worker;
    private volatile boolean released;
    /**
     * Set by connect and cleared by disconnect; only a wanted connection is retried.
     */
    private volatile boolean wantConnected;
    private int retryCount;
    private volatile boolean platOnline = true;
    private boolean pushMsgOpen;
    private int createdChannels;
    private int talkState;
    private final Map<FrameListener, Integer> players = new ConcurrentHashMap<>();
    private final AtomicInteger nextSeq = new AtomicInteger(1);
    private final Map<Integer, DevResult.DevCmd> pending = new ConcurrentHashMap<>();
    private final Map<Integer, String> requests = new ConcurrentHashMap<>();

    public DeviceConnection(String deviceId, String username, String password, ConnectType connType) {
        this.deviceId = deviceId;
        this.username = username;
        this.password = password;
        this.connType = connType == null ? ConnectType.TYPE_TUTK : connType;
        this.tag = "DEV_CONN";
        this.session = new DevSession(this);
        devices.add(this);
    }

    /**
     * Sets up the device layer. A later call only updates the values.
     */
    public static void init(Context context, int mode, int timeout, int retryTimes, int retryInterval,
                            boolean debug, int mediaNum) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        DeviceConnection.connectMode = mode;
        DeviceConnection.retryTimes = retryTimes;
        DevSession.NativeDebugEnable(debug);
        LogWriter.setFileEnabled(debug, mode);
        ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        netType = info != null && info.isConnected() ? info.getType() : -1;
        if (networkReceiver == null) {
            // connections are marked lost and retried on network changes
            networkReceiver = new NetworkChangeReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            appContext.registerReceiver(networkReceiver, filter);
        }
    }

    /**
     * Called after the platform login succeeded: every wanted connection that is down is tried
     * again.
     */
    public static void onLoginSuccess() {
        for (DeviceConnection device : devices) {
            if (device.wantConnected && !device.isReady() && !device.isConnecting) {
                device.retryCount = 0;
                retryConnect(device, 0, false);
            }
        }
    }

    /**
     * Queues another connect after delay ms unless the retries set by init are used up, the
     * connection is not wanted any more, or the platform reports the device offline.
     */
    static void retryConnect(final DeviceConnection device, int delay, final boolean retryOnBusy) {
        if (device.released || !device.wantConnected || !device.platOnline) {
            return;
        }
        if (device.retryCount >= retryTimes) {
            LogWriter.writeLog("", device.deviceId + "::retry connect given up after " + device.retryCount);
            return;
        }
        device.retryCount++;
        device.isConnecting = true;
        if (delay > 0) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    device.post(new ConnectTask(device, DevResult.DevCmd.connect, device.connType, retryOnBusy));
                }
            }, delay);
        } else {
            device.post(new ConnectTask(device, DevResult.DevCmd.connect, device.connType, retryOnBusy));
        }
    }

    public static void log(String tag, String msg) {
        LogWriter.writeLog(tag, msg);
    }

    /**
     * Starts the worker thread that runs the queued tasks. Further calls do nothing.
     */
    public synchronized void start() {
        if (worker != null) {
            return;
        }
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!released) {
                    DeviceTask task;
                    try {
                        task = tasks.take();
                    } catch (InterruptedException e) {
                        return;
                    }
                    try {
                        task.execute();
                    } catch (RuntimeException e) {
                        LogUtil.error(tag, deviceId + "::" + task.getDevCmd() + " failed: " + e);
                    }
                }
            }
        }, "DeviceConnection-" + deviceId);
        worker.setDaemon(true);
        worker.start();
    }

    boolean post(DeviceTask task) {
        if (released) {
            return false;
        }
        return tasks.offer(task);
    }

    /**
     * Closes the connection and stops the worker; the connection cannot be used afterwards.
     */
    public void release() {
        wantConnected = false;
        post(new CloseConnectTask(this, DevResult.DevCmd.connect));
        post(new DeviceTask(DevResult.DevCmd.connect) {
            @Override
            public void execute() {
                released = true;
            }
        });
        players.clear();
        devices.remove(this);
    }

    public String getDeviceId() {
        return deviceId;
    }

    // ------------------------------------------------------------------ state

    boolean isReady() {
        return session.connectStatus == 0;
    }

    public boolean isConnected() {
        return isReady();
    }

    /**
     * Sets the connection status as the native layer reports it: 0 connected, 1 failed, 11 lost.
     */
    public void setStatus(int status) {
        session.connectStatus = status;
    }

    /**
     * Sets how many device channels count as created (0 after the device went offline).
     */
    public void setState(int state) {
        createdChannels = state;
    }

    public void setConnectType(ConnectType connType) {
        if (connType == null || connType == this.connType) {
            return;
        }
        this.connType = connType;
        // an open connection is made again with the new type
        if (wantConnected) {
            isConnecting = true;
            post(new ConnectTask(this, DevResult.DevCmd.connect, connType, false));
        }
    }

    /**
     * The platform's online state of the device; an offline device is not retried.
     */
    public void setPlatOnline(boolean online) {
        platOnline = online;
    }

    /**
     * Whether this client wants the device's alarm pushes; told to a connected device at once.
     */
    public void setPushMsgOpen(boolean open) {
        pushMsgOpen = open;
        if (isReady()) {
            postStatus(0, pushMsgOpen ? 1 : 0);
        }
    }

    /**
     * Tells the device which kind of client this is (1: receives pushes).
     */
    void postStatus(int channelId, int clientType) {
        post(new SetClientTypeTask(this, DevResult.DevCmd.connect, channelId, clientType));
    }

    // ------------------------------------------------------------------ connect

    public boolean connect(int channel) {
        wantConnected = true;
        if (isConnecting) {
            return true;
        }
        this.channel = channel;
        retryCount = 0;
        isConnecting = true;
        return post(new ConnectTask(this, DevResult.DevCmd.connect, connType, false));
    }

    public boolean reconnect(int channel, int delay) {
        wantConnected = true;
        this.channel = channel;
        retryCount = 0;
        retryConnect(this, delay, true);
        return true;
    }

    public boolean disconnect() {
        wantConnected = false;
        isConnecting = false;
        return post(new DeviceTask(DevResult.DevCmd.connect) {
            @Override
            public void execute() {
                session.NativeCloseConnect();
                setStatus(11);
            }
        });
    }

    /**
     * Asks an NVR how many channels it has; the answer comes as getDevChnNum.
     */
    public boolean getDevChnNum() {
        return post(new GetDevChnNumTask(this, DevResult.DevCmd.getDevChnNum));
    }

    /**
     * Creates the device channels 0..count-1 and returns how many were queued (0 when not
     * connected).
     */
    public int createChannel(int count) {
        if (!isReady()) {
            return 0;
        }
        for (int i = createdChannels; i < count; i++) {
            post(new CreateDevChnTask(this, DevResult.DevCmd.createDevChn, i));
        }
        createdChannels = Math.max(createdChannels, count);
        return createdChannels;
    }

    // ------------------------------------------------------------------ listeners and results

    public void addListener(DevEventListener listener) {
        for (WeakReference<DevEventListener> ref : listeners) {
            if (ref.get() == listener) {
                return;
            }
        }
        listeners.add(new WeakReference<>(listener));
    }

    public void removeListener(DevEventListener listener) {
        for (WeakReference<DevEventListener> ref : listeners) {
            DevEventListener l = ref.get();
            if (l == null || l == listener) {
                listeners.remove(ref);
            }
        }
    }

    void postResult(DevResult result) {
        if (result != null) {
            mainHandler.post(new PostResultTask(this, result));
        }
    }

    /**
     * The native layer's result callback: turns the event into a DevResult and posts it.
     */
    @Override
    public void onEventCallback(int seq, int event, int result, int connType, String json) {
        LogUtil.debug(tag, deviceId + "::event=" + event + ",seq=" + seq + ",result=" + result + "::" + json);
        DevResult res;
        switch (event) {
            case EVENT_CONNECT:
                // a negative code is a failed connect
                int status = result < 0 ? 1 : result;
                if (status == 0) {
                    retryCount = 0;
                } else {
                    talkState = 0;
                }
                res = new ConnectResult(seq, status, result, connType, json);
                break;
            case EVENT_START_VIDEO:
                res = new DevResult(seq, DevResult.DevCmd.startVideo, result, result, json);
                break;
            case EVENT_STOP_VIDEO:
                res = new DevResult(seq, DevResult.DevCmd.stopVideo, result, result, json);
                break;
            case EVENT_CHN_NUM:
                res = new GetDevChnNumResult(seq, result, result, json);
                break;
            case EVENT_REC_STREAM_CTRL:
                res = new RecStreamCtrlResult(seq, result, result, json);
                break;
            case EVENT_DOWNLOAD:
                res = new DownloadResult(seq, result, result, json);
                break;
            case EVENT_NVR_REC_FILE:
                res = new GetNvrRecFileResult(seq, result, result, json);
                break;
            case EVENT_STREAM_QUALITY:
                res = new DevResult(seq, DevResult.DevCmd.setStreamQuality, result, result, json);
                break;
            case EVENT_START_TALK:
                res = new DevResult(seq, DevResult.DevCmd.startTalk, result, result, json);
                break;
            case EVENT_TALK_FILE:
                res = new DevResult(seq, DevResult.DevCmd.sendSpeakFile, result, result, json);
                break;
            case EVENT_LOCAL_STORE:
                res = new SetLocalStoreCfgResult(seq, result, result, json);
                break;
            case EVENT_COMMAND:
                DevResult.DevCmd cmd = pending.remove(seq);
                res = commandResult(cmd, requests.remove(seq), seq, result, json);
                // record lists come in batches; the last one is empty and carries the total
                if (res instanceof RecordListResult && !((RecordListResult) res).stInfo.isEmpty()) {
                    pending.put(seq, cmd);
                }
                break;
            default:
                res = null;
                break;
        }
        postResult(res);
    }

    /**
     * The native layer's stream callback: hands a copy of the packet to the players attached to
     * the channel.
     */
    @Override
    public void onDataCallback(int channel, byte[] data, int len) {
        for (Map.Entry<FrameListener, Integer> player : players.entrySet()) {
            if (player.getValue() == channel) {
                byte[] copy = new byte[len];
                System.arraycopy(data, 0, copy, 0, len);
                player.getKey().onFrame(deviceId, new DataFrame(channel, copy));
            }
        }
    }

    /**
     * Replies of commands that DevResultParser does not know are built here; the rest go through
     * the parser. A failed command without a reply gives the result of its kind (the listeners
     * cast by DevCmd), the parser reading the kind from the request; else a plain DevResult with
     * the error.
     */
    private DevResult commandResult(DevResult.DevCmd cmd, String request, int seq, int result, String json) {
        if (cmd == null) {
            return null;
        }
        switch (cmd) {
            case getDevInfo:
                return new GetDevInfoResult(seq, result, result, json);
            case getDevParamInfo:
                return new GetDevParamInfoResult(seq, result, result, json);
            case getDevSwitch:
                return new GetDevSwitchResult(seq, result, result, json);
            case getDevCapability:
                // the reply's code is the capability layout (101..103), a negative one a failure
                return new TutkGetDevCapabilityResult(seq, result < 0 ? result : 0, result, json);
            case getDevSdInfo:
                return new TutkGetDevSdInfoResult(seq, result, result, json);
            case getDevWifiList:
                return new GetDevWifiListResult(seq, result, result, json);
            case getBatteryLevel:
                return new GetBatteryLevelResult(seq, result, result, json);
            case getAudioDetect:
                return new GetAudioDetectResult(seq, result, result, json);
            case getFileForDay:
                return new TutkGetFileForDayResult(seq, result, result, json);
            case getAllRecordList:
                return new GetAllRecordListResult(seq, result, result, json);
            case getAllAlarmList:
                return new GetAllAlarmListResult(seq, result, result, json);
            case recStreamCtrl:
                return new RecStreamCtrlResult(seq, result, result, json);
            default:
                break;
        }
        DevResult res = DevResultParser.parseResponse(0, result, json != null ? json : request, seq, null);
        if (res == null) {
            res = new DevResult(seq, cmd, result, result == 0 ? -1 : result, json);
        }
        return res;
    }

    // ------------------------------------------------------------------ device commands

    private JsonObject param(int cmdType, int channel) {
        JsonObject p = new JsonObject();
        p.addProperty("CMDType", cmdType);
        p.addProperty("channel", channel);
        return p;
    }

    private boolean send(DevResult.DevCmd cmd, JsonObject deviceParam) {
        JsonObject body = new JsonObject();
        body.addProperty("DeviceId", deviceId);
        body.add("DeviceParam", deviceParam);
        JsonObject request = new JsonObject();
        request.addProperty("MessageType", "BypassParamRequest");
        request.add("Body", body);
        return send(cmd, request.toString());
    }

    /**
     * Queues a command for the device. cmd is the result the reply becomes, or null for a command
     * without a result. A connection that is down fails the command at once.
     */
    private boolean send(DevResult.DevCmd cmd, final String request) {
        final int seq = nextSeq.getAndIncrement();
        if (cmd != null) {
            pending.put(seq, cmd);
            requests.put(seq, request);
        }
        if (!isReady()) {
            onEventCallback(seq, EVENT_COMMAND, -1, connType.getValue(), null);
            return false;
        }
        return post(new DeviceTask(cmd) {
            @Override
            public void execute() {
                int ret = isReady() ? session.NativeSendCommand(seq, request) : -1;
                if (ret < 0) {
                    onEventCallback(seq, EVENT_COMMAND, ret, connType.getValue(), null);
                }
            }
        });
    }

    private boolean send(DevResult.DevCmd cmd, int cmdType, int channel) {
        return send(cmd, param(cmdType, channel));
    }

    private boolean send(DevResult.DevCmd cmd, int cmdType, int channel, String key, int value) {
        JsonObject p = param(cmdType, channel);
        p.addProperty(key, value);
        return send(cmd, p);
    }

    /**
     * Asks for the device information (firmware, model, SD card ...): a getDevInfo result.
     */
    public boolean queryStatus(int channel) {
        return send(DevResult.DevCmd.getDevInfo, 0x0300, channel);
    }

    public boolean getDevParamInfo(int channel) {
        return send(DevResult.DevCmd.getDevParamInfo, 0x0302, channel);
    }

    /**
     * Asks whether the camera is switched on: a getDevSwitch result (the device_switch of the
     * parameter reply).
     */
    public boolean getDevSwitch(int channel) {
        return send(DevResult.DevCmd.getDevSwitch, 0x0302, channel);
    }

    public boolean requestCapability(int channel) {
        return send(DevResult.DevCmd.getDevCapability, 0x0304, channel);
    }

    public boolean getDevSdInfo(int channel) {
        return send(DevResult.DevCmd.getDevSdInfo, 0x0306, channel);
    }

    /**
     * Formats the SD card; the answer carries the card's sizes afterwards.
     */
    public boolean formatDevSdCard(int channel) {
        return send(DevResult.DevCmd.formatDevSdCard, 0x03DB, channel);
    }

    public boolean getDevWifiList(int channel) {
        return send(DevResult.DevCmd.getDevWifiList, 0x0308, channel);
    }

    public boolean requestBattery(int channel) {
        return send(DevResult.DevCmd.getBatteryLevel, 0x030A, channel);
    }

    public boolean getAudioDetect(int channel) {
        return send(DevResult.DevCmd.getAudioDetect, 0x0344, channel);
    }

    public boolean requestSignal(int channel) {
        return send(DevResult.DevCmd.getNetlinkSignal, 0x03E5, channel);
    }

    public boolean requestTemperature(int channel) {
        return send(DevResult.DevCmd.getDevTemperature, 0x03E9, channel);
    }

    public boolean getTimeInfo(int channel) {
        return send(DevResult.DevCmd.getTimeInfo, 0x03F1, channel);
    }

    /**
     * Sets the device clock to timeMillis with the time zone and NTP settings of timeInfo.
     */
    public boolean resetDevTime(int channel, long timeMillis, TimeInfo timeInfo) {
        return send(DevResult.DevCmd.resetDevTime, new ResetDevTimeRequest(deviceId, timeMillis, timeInfo).toJSON());
    }

    public boolean getMotionDetect(int channel) {
        return send(DevResult.DevCmd.getMotionDetect, 0x0452, channel);
    }

    public boolean getDevNightSwitch(int channel) {
        return send(DevResult.DevCmd.getDevNightSwitch, 0x0612, channel);
    }

    public boolean getDevRecordDuration(int channel) {
        return send(DevResult.DevCmd.getDevRecordDuration, 0x0316, channel);
    }

    /**
     * The record settings (switch, duration) of a channel or of the sub device subId.
     */
    public boolean getRecordState(int channel, int seq) {
        return getRecordState(channel, seq, "");
    }

    public boolean getRecordState(int channel, int seq, String subId) {
        return send(DevResult.DevCmd.getDevRecordDuration, recordParam(0x0316, channel, seq, subId));
    }

    public boolean getDevRing(int channel) {
        return send(DevResult.DevCmd.getDevRing, 0x03B8, channel);
    }

    public boolean getLightTimeInfo(int channel) {
        return send(DevResult.DevCmd.getLightTimeInfo, 0x03FC, channel);
    }

    /**
     * Starts the lullaby (the device ring) playing.
     */
    public boolean playLullaby(int channel) {
        return send(DevResult.DevCmd.startDevRing, 0x03BD, channel);
    }

    public boolean stopLullaby(int channel) {
        return send(DevResult.DevCmd.stopDevRing, 0x03BF, channel);
    }

    public boolean setDevRing(int channel, int ringNo) {
        return send(DevResult.DevCmd.setDevRing, 0x03B6, channel, "ring_no", ringNo);
    }

    public boolean setDevRecordDuration(int channel, int duration) {
        return send(DevResult.DevCmd.setDevRecordDuration, 0x0314, channel, "duration", duration);
    }

    /**
     * Turns the camera on (1) or off (0).
     */
    public boolean setCamSwitch(int channel, int on) {
        return send(DevResult.DevCmd.setDevSwitch, 0x0600, channel, "switch", on);
    }

    public boolean setDevMicSwitch(int channel, int on) {
        return send(DevResult.DevCmd.setDevMicSwitch, 0x0602, channel, "switch", on);
    }

    public boolean setDevLedSwitch(int channel, int on) {
        return send(DevResult.DevCmd.setDevLedSwitch, 0x0604, channel, "switch", on);
    }

    public boolean setDevRecord(int channel, int on) {
        return send(DevResult.DevCmd.setDevRecord, 0x03D7, channel, "switch", on);
    }

    public boolean setDevNtscPal(int channel, int frequency) {
        return send(DevResult.DevCmd.setDevNtscPal, 0x0610, channel, "frequency", frequency);
    }

    public boolean setVideoMode(int channel, int mode) {
        return send(DevResult.DevCmd.setVideoMode, 0x0330, channel, "mode", mode);
    }

    public boolean ptzControl(int channel, int direction) {
        return send(DevResult.DevCmd.ptz, 0x1001, channel, "direction", direction);
    }

    public boolean setAudioDetect(int channel, int on, int level) {
        JsonObject p = param(0x0342, channel);
        p.addProperty("switch", on);
        p.addProperty("level", level);
        return send(DevResult.DevCmd.setAudioDetect, p);
    }

    public boolean setPirDetect(int channel, int on, int level) {
        JsonObject p = param(0x03DF, channel);
        p.addProperty("switch", on);
        p.addProperty("level", level);
        return send(DevResult.DevCmd.setPirDetect, p);
    }

    public boolean setDevNightSwitch(int channel, int auto, int on) {
        JsonObject p = param(0x0606, channel);
        p.addProperty("auto", auto);
        p.addProperty("switch", on);
        return send(DevResult.DevCmd.setDevNightSwitch, p);
    }

    public boolean setDevTemperature(int channel, int alarmSwitch, int tempType, double topValue, double bottomValue) {
        JsonObject p = param(0x03E7, channel);
        p.addProperty("alarm_switch", alarmSwitch);
        p.addProperty("temp_type", tempType);
        p.addProperty("top_value", topValue);
        p.addProperty("bottom_value", bottomValue);
        return send(DevResult.DevCmd.setDevTemperature, p);
    }

    /**
     * Sets the light schedule: start and end time and the weekdays it applies to (Sunday first).
     */
    public boolean setLightTimeInfo(int channel, int startHour, int startMinute, int endHour, int endMinute,
                                    boolean[] days) {
        JsonObject p = param(0x03FA, channel);
        p.addProperty("start_hour", startHour);
        p.addProperty("start_min", startMinute);
        p.addProperty("end_hour", endHour);
        p.addProperty("end_min", endMinute);
        p.add("days", toArray(days));
        return send(DevResult.DevCmd.setLightTimeInfo, p);
    }

    /**
     * Sets motion detection: switch, sensitivity, the detection mode and submode, and for the
     * area mode the watched cells of the 4x4 grid.
     */
    public boolean setMotionDetect(int channel, int on, int level, int mode, int submode, boolean[] areas) {
        JsonObject p = param(0x0450, channel);
        p.addProperty("switch", on);
        p.addProperty("level", level);
        p.addProperty("mode", mode);
        p.addProperty("submode", submode);
        p.add("areas", toArray(areas));
        return send(DevResult.DevCmd.setMotionDetect, p);
    }

    private static JsonArray toArray(boolean[] values) {
        JsonArray array = new JsonArray();
        for (int i = 0; values != null && i < values.length; i++) {
            array.add(values[i]);
        }
        return array;
    }

    public boolean setWifiInfo(int channel, String ssid, String wifiPassword, int encType, int timeout) {
        JsonObject p = param(0x0326, channel);
        p.addProperty("ssid", ssid);
        p.addProperty("password", wifiPassword);
        p.addProperty("enc_type", encType);
        p.addProperty("timeout", timeout);
        return send(DevResult.DevCmd.setWifiInfo, p);
    }

    public boolean setStreamPsw(int channel, String streamPsw) {
        JsonObject p = param(0x03C5, channel);
        p.addProperty("password", streamPsw);
        return send(DevResult.DevCmd.setStreamPsw, p);
    }

    public boolean modifyStreamPsw(int channel, String oldPsw, String newPsw) {
        JsonObject p = param(0x0332, channel);
        p.addProperty("old_password", oldPsw);
        p.addProperty("password", newPsw);
        return send(DevResult.DevCmd.modifyStreamPsw, p);
    }

    private boolean sendUpdate(DevResult.DevCmd cmd, int cmdType, int channel, String url, String check) {
        JsonObject p = param(cmdType, channel);
        p.addProperty("url", url);
        p.addProperty("check", check);
        return send(cmd, p);
    }

    /**
     * Starts a firmware update from url; check is the file's md5 or the version.
     */
    public boolean setUpdate(int channel, String url, String check) {
        return sendUpdate(DevResult.DevCmd.setUpdate, 0x0780, channel, url, check);
    }

    public boolean cancelUpdate(int channel, String url, String check) {
        return sendUpdate(DevResult.DevCmd.cancelUpdate, 0x0782, channel, url, check);
    }

    /**
     * Asks how far a running update is; answered like setUpdate, with the progress as result.
     */
    public boolean queryUpdateState(int channel, String url, String check) {
        return sendUpdate(DevResult.DevCmd.setUpdate, 0x0781, channel, url, check);
    }

    private JsonObject recordParam(int cmdType, int channel, int seq, String subId) {
        JsonObject p = param(cmdType, channel);
        p.addProperty("seq", seq);
        p.addProperty("subId", subId == null ? "" : subId);
        return p;
    }

    /**
     * The days of the month that have records.
     */
    public boolean getFileForMonth(int channel, int seq) {
        return getFileForMonth(channel, seq, "");
    }

    public boolean getFileForMonth(int channel, int seq, String subId) {
        return send(DevResult.DevCmd.getFileForMonth, recordParam(0x03CB, channel, seq, subId));
    }

    public boolean getRefreshRecordList(int channel, int seq, String startTime) {
        return getRefreshRecordList(channel, seq, "", startTime);
    }

    public boolean getRefreshRecordList(int channel, int seq, String subId, String startTime) {
        JsonObject p = recordParam(0x0784, channel, seq, subId);
        p.addProperty("start_time", startTime);
        return send(DevResult.DevCmd.getRefreshRecordList, p);
    }

    public boolean getRefreshOldestTime(int channel, int seq, String startTime) {
        return getRefreshOldestTime(channel, seq, "", startTime);
    }

    public boolean getRefreshOldestTime(int channel, int seq, String subId, String startTime) {
        JsonObject p = recordParam(0x0788, channel, seq, subId);
        p.addProperty("start_time", startTime);
        return send(DevResult.DevCmd.getRefreshOldestTime, p);
    }

    private boolean getRecordList(DevResult.DevCmd cmd, int cmdType, int channel, int seq, String subId,
                                  String startTime, String endTime) {
        JsonObject p = recordParam(cmdType, channel, seq, subId);
        p.addProperty("start_time", startTime);
        p.addProperty("end_time", endTime);
        return send(cmd, p);
    }

    public boolean getAllRecordList(int channel, int seq, String startTime, String endTime) {
        return getAllRecordList(channel, seq, "", startTime, endTime);
    }

    public boolean getAllRecordList(int channel, int seq, String subId, String startTime, String endTime) {
        return getRecordList(DevResult.DevCmd.getAllRecordList, 0x0792, channel, seq, subId, startTime, endTime);
    }

    public boolean getAllAlarmList(int channel, int seq, String startTime, String endTime) {
        return getAllAlarmList(channel, seq, "", startTime, endTime);
    }

    public boolean getAllAlarmList(int channel, int seq, String subId, String startTime, String endTime) {
        return getRecordList(DevResult.DevCmd.getAllAlarmList, 0x0794, channel, seq, subId, startTime, endTime);
    }

    /**
     * One page of the files of fileType (0 videos, 1 pictures) of the day dayKey (yyyyMMdd): the
     * newest page when number is 0, else the page next to fileName in direction (0 newer, 1 older).
     */
    public boolean getFileForDay(int channel, int fileType, String dayKey, int number, String fileName, int direction) {
        JsonObject p = param(0x030C, channel);
        p.addProperty("file_type", fileType);
        p.addProperty("day_key", dayKey);
        p.addProperty("number", number);
        p.addProperty("file_name", fileName);
        p.addProperty("direction", direction);
        return send(DevResult.DevCmd.getFileForDay, p);
    }

    public boolean deleteFileFromDev(int channel, List<String> fileNames) {
        JsonObject p = param(0x03D5, channel);
        JsonArray names = new JsonArray();
        for (String name : fileNames) {
            names.add(name);
        }
        p.add("files", names);
        return send(DevResult.DevCmd.deleteFileFromDev, p);
    }

    /**
     * Controls the playback of the records on the SD card: type 0 seek to time, 1 play from time,
     * 2 save length seconds from time.
     */
    public boolean seekRecord(int channel, int time, int type, int length, String subId) {
        JsonObject p = param(0x030E, channel);
        p.addProperty("time", time);
        p.addProperty("ctrl_type", type);
        p.addProperty("length", length);
        p.addProperty("subId", subId == null ? "" : subId);
        return send(DevResult.DevCmd.recStreamCtrl, p);
    }

    /**
     * Sends a text to the device (a scene id, a message ...) with its kind.
     */
    public boolean requestFile(int channel, String text, int kind) {
        JsonObject p = param(0x0310, channel);
        p.addProperty("text", text);
        p.addProperty("kind", kind);
        return send(null, p);
    }

    public boolean requestIFrame(int channel) {
        return send(null, 0x0312, channel);
    }

    /**
     * Keeps the connection alive; the device answers nothing.
     */
    public boolean sendPing(int channel) {
        return send(null, 0x0318, channel);
    }

    // ------------------------------------------------------------------ streams

    /**
     * Opens a stream on the channel and hands its packets to player. streamPsw is the stream
     * password, timestamp and timeZone (hours + 24) the start time the device plays from.
     */
    public boolean startLive(int channel, int streamType, String streamPsw, int timestamp, int timeZone,
                             FrameListener player) {
        if (player != null) {
            players.put(player, channel);
        }
        isStartingVideo = true;
        // each start gets its budget of attempts when its turn on the worker comes: the starts of
        // several channels are queued together, and one budget set here would be spent by the first
        post(new DeviceTask(DevResult.DevCmd.startVideo) {
            @Override
            public void execute() {
                retryStartVideoCount = 3;
            }
        });
        return post(new StartVideoTask(this, DevResult.DevCmd.startVideo, connType, streamType, channel,
                streamPsw == null ? "" : streamPsw, timestamp, timeZone));
    }

    public boolean startVideo(int channel, int streamType, int timeZone, FrameListener player) {
        return startLive(channel, streamType, "", (int) (System.currentTimeMillis() / 1000), timeZone, player);
    }

    /**
     * Plays the records of channel from timestamp.
     */
    public boolean startRecStream(int channel, int timestamp, int timeZone, FrameListener player) {
        return startLive(channel, 4, "", timestamp, timeZone, player);
    }

    public boolean stopStreaming(int channel, int streamType, FrameListener player) {
        if (player != null) {
            players.remove(player);
        }
        return post(new StopStreamTask(this, DevResult.DevCmd.stopVideo, connType, streamType, channel));
    }

    public boolean stopVideo(FrameListener player) {
        Integer channel = player == null ? null : players.remove(player);
        return post(new StopStreamTask(this, DevResult.DevCmd.stopVideo, connType, 1, channel == null ? 0 : channel));
    }

    /**
     * Switches the stream the channel of player receives (0 main, 1 sub).
     */
    public boolean switchStream(int stream, FrameListener player) {
        Integer channel = player == null ? null : players.get(player);
        return setQuality(channel == null ? 0 : channel, stream);
    }

    public void detachPlayer(FrameListener player) {
        if (player != null) {
            players.remove(player);
        }
    }

    /**
     * Opens the audio (stream type 0) of the channel; its packets go to the players of the
     * channel.
     */
    public boolean startAudioChannel(int channel) {
        return post(new OpenStreamTask(this, DevResult.DevCmd.startVideo, channel, 0, 0));
    }

    public boolean stopAudioChannel(int channel) {
        return post(new CloseStreamTask(this, DevResult.DevCmd.stopVideo, channel));
    }

    public boolean setQuality(int channel, int quality) {
        return post(new SetStreamQualityTask(this, DevResult.DevCmd.setStreamQuality, channel, quality));
    }

    /**
     * Plays a record file of an NVR; the packets come on channel 8.
     */
    public boolean startRecPlay(String fileName, FrameListener player) {
        if (player != null) {
            players.put(player, 8);
        }
        return post(new StartRecPlayTask(this, DevResult.DevCmd.startRecPlay, fileName));
    }

    /**
     * Controls a record playback: type 0 pause, 1 resume, 2 seek to value, 3 stop.
     */
    public boolean recStreamCtrl(int channel, int type, int value) {
        return post(new RecStreamCtrlTask(this, DevResult.DevCmd.recStreamCtrl, channel, type, value));
    }

    public boolean stopRecord(int channel) {
        return recStreamCtrl(channel, 3, 0);
    }

    /**
     * The decoder's cache filled up (true) or has room again (false): the record stream is paused
     * or resumed.
     */
    public boolean setCacheState(int channel, boolean full) {
        return recStreamCtrl(channel, full ? 0 : 1, 0);
    }

    public boolean getNvrRecFile(int channel, int streamType, String startTime, String endTime) {
        return post(new GetNvrRecFileTask(this, DevResult.DevCmd.getNvrRecFile, startTime, endTime, channel, streamType));
    }

    public boolean downloadFile(int channel, String fileName, String savePath) {
        return post(new DownloadFileTask(this, DevResult.DevCmd.download, channel, fileName, savePath));
    }

    public boolean cancelDownload(int channel) {
        return post(new CancelDownloadTask(this, DevResult.DevCmd.download, channel));
    }

    // ------------------------------------------------------------------ talk

    /**
     * Opens (1) or closes (0) the talk channel.
     */
    public boolean setTalkState(int state) {
        if (state == talkState) {
            return true;
        }
        talkState = state;
        if (state == 1) {
            return post(new StartTalkTask(this, DevResult.DevCmd.startTalk, connType, 0));
        }
        return post(new StopTalkTask(this, DevResult.DevCmd.startTalk, 0));
    }

    /**
     * Sends len bytes of talk audio.
     */
    public boolean sendAudio(int channel, byte[] data, int len) {
        byte[] copy = new byte[len];
        System.arraycopy(data, 0, copy, 0, len);
        return post(new SendTalkDataTask(this, DevResult.DevCmd.startTalk, channel, copy));
    }

    /**
     * Sends a recorded talk file to be played by the device.
     */
    public boolean startTalk(int channel, String filePath) {
        return post(new SendTalkFileTask(this, DevResult.DevCmd.sendSpeakFile, connType, channel, filePath, 0));
    }

    @Override
    public String toString() {
        return "DeviceConnection{" + deviceId + ",connType=" + connType + ",status=" + session.connectStatus
                + ",connecting=" + isConnecting + ",platOnline=" + platOnline + ",push=" + pushMsgOpen + "}";
    }
}
