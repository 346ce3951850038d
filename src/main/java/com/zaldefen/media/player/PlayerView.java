/*
 * An abstract RelativeLayout that plays one device's stream on a GL surface and keeps a status
 * overlay in step with replies from the device. setDevice binds the device's connection, registers
 * this view as its listener and builds the playback controller. startStream either connects first
 * or starts the live or card-recording stream and loads capabilities. Replies arrive in the
 * listener onDevResult, which advances the integer status fields, updates the overlay, queues
 * battery, signal and temperature polls on the shared handler, and then hands the result to the
 * subclass. setDevice must run before startStream, pause, resume or setVideoMode; release undoes
 * the binding and clears the device fields.
 */
package com.zaldefen.media.player;

import app.render.gl.YuvRenderer;
import app.render.gl.PlaybackGLSurfaceView;
import base.core.player.type.MediaFrameType;
import base.core.player.type.PlayRecordEvent;
import app.device.core.task.model.TempInfo;
import app.device.task.DeviceConnection;
import app.device.task.listener.DevEventListener;
import com.zaldefen.media.player.overlay.PlayerOverlay;
import com.zaldefen.media.player.talk.StreamTask;
import debug.log.core.impl.AppLogger;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.obravia.platform.device.result.ConnectResult;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetBatteryLevelResult;
import com.obravia.platform.device.result.GetDevCapabilityResult;
import com.obravia.platform.device.result.GetDevSwitchResult;
import com.obravia.platform.device.result.GetNetlinkSignalResult;
import com.obravia.platform.device.result.GetTempResult;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.entity.DevCap;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.entity.UserInfo;
import com.zaldefen.ulifeplus.util.DevCapParser;
import com.zaldefen.ulifeplus.util.FileUtils;
import com.projectnursery.smartcameraplus.R;

import java.util.Date;
import java.util.TimeZone;

public abstract class PlayerView extends RelativeLayout implements DevEventListener {

    private final int liveTimeoutMs;
    /**
     * Delay in milliseconds before a battery or signal poll is queued again after a failed reply.
     */
    private final int reconnectDelayMs;
    /**
     * Built in setDevice from the device's product type and audio encoding; it is the object
     * passed to startLive and stopStreaming, so stream data for this view goes through it.
     */
    StreamPlayer playbackController;
    /**
     * Set false by pause and true by resume.
     */
    boolean active;
    YuvRenderer videoRenderer;
    private PlaybackGLSurfaceView surfaceView;
    /**
     * setScreenType applies defaultQuality for mode 11 only while it is not -1.
     */
    int defaultQuality = -1, pendingQuality = -1;
    boolean batteryPolling;
    /**
     * Overlay built in initView; every status, level and icon change shown to the user goes
     * through it.
     */
    PlayerOverlay statusPanel;
    DeviceConnection deviceConnection;
    Device device;
    private Context context;
    private int videoMode;
    private StreamTask streamTask;
    private GestureDetector.SimpleOnGestureListener gestureListener;
    /**
     * A value of -1 means no seek position; startStream seeks the card recording only when this is
     * above 0.
     */
    private long tfRecTimeStamp;
    StreamType streamType;

    /**
     * initView must run before initSurfaceView, because it creates the gesture listener that the
     * surface receives; in the other order the surface would get null.
     */
    public PlayerView(Context context) {
        super(context);
        this.liveTimeoutMs = 60000;
        this.reconnectDelayMs = 3000;
        // Handler what codes: signalMessageWhat queues the battery and signal poll,
        // tempPollMessageWhat the temperature poll.
        this.signalMessageWhat = -1000;
        this.active = true;
        this.tempMessageWhat = 10000;
        this.tempPollMessageWhat = -1001;
        this.handler = new HeartbeatHandler(this);
        this.channel = 0;
        this.tempIcon = 0;
        // True selects the live stream in startStream and stopLive; false selects card-recording
        // playback on the channel field.
        this.openLiveStream = true;
        this.tfRecTimeStamp = -1L;
        this.playingCloudVideo = false;
        this.streamType = StreamType.LiveStream;
        this.initView(context);
        this.initSurfaceView();
    }

    private void initView(Context context) {
        this.context = context;

        this.setBackgroundColor(Color.BLACK);

        this.gestureListener = new GestureListener(this);

        // The overlay gets this view twice, as its owner and as its listener.
        statusPanel = new ViewEventListener(this, this.context, this);
    }

    /**
     * Failed replies are ignored. On success an alarm icon is chosen and the reading, cut toward
     * zero, is shown with its unit; for example currValue 31.6, type 0, maxCelsius 30 and
     * alarmEnable 1 give icon 7 and the label "31℃".
     */
    private void handleTemperature(GetTempResult result) {
        if (result.getResponseCode() == 0) {
            TempInfo temperatureInfo = result.getTempInfo();
            AppLogger.log(new Object[]{"tettttt", "tempInfo==" + temperatureInfo.toString()});
            // alarmEnable 3 enables both limits, 1 only the upper and 2 only the lower.
            boolean alertAbove = temperatureInfo.alarmEnable == 3 || temperatureInfo.alarmEnable == 1;
            boolean alertBelow = temperatureInfo.alarmEnable == 3 || temperatureInfo.alarmEnable == 2;
            // When both Celsius limits are zero the icon is not recomputed, so the overlay gets
            // the previous tempIcon.
            if (temperatureInfo.maxCelsius != 0 || temperatureInfo.minCelsius != 0) {
                // icon 7: above the upper limit, 6: below the lower limit
                if (!this.getResources().getBoolean(R.bool.is_rca) && !this.getResources().getBoolean(R.bool.is_voxx)) {
                    boolean celsius = temperatureInfo.temperatureType == 0;
                    // The comparisons are strict, so a reading equal to a limit gives icon 0.
                    if (temperatureInfo.currValue > (celsius ? temperatureInfo.maxCelsius : temperatureInfo.maxFahrenheit) && alertAbove) {
                        this.tempIcon = 7;
                    } else if (temperatureInfo.currValue < (celsius ? temperatureInfo.minCelsius : temperatureInfo.minFahrenheit) && alertBelow) {
                        this.tempIcon = 6;
                    } else {
                        this.tempIcon = 0;
                    }
                } else if (temperatureInfo.temperatureType == 0) {
                    if (temperatureInfo.currValue > temperatureInfo.maxCelsius && alertAbove) {
                        this.tempIcon = 7;
                    } else if (temperatureInfo.currValue < temperatureInfo.minCelsius && alertBelow) {
                        this.tempIcon = 6;
                    } else {
                        this.tempIcon = 0;
                    }
                } else if (temperatureInfo.temperatureType == 1) {
                    if (temperatureInfo.currValue > temperatureInfo.maxFahrenheit && alertAbove) {
                        this.tempIcon = 7;
                    } else if (temperatureInfo.currValue < temperatureInfo.minFahrenheit && alertBelow) {
                        this.tempIcon = 6;
                    } else {
                        this.tempIcon = 0;
                    }
                }
            }
            statusPanel.setStatus((int) temperatureInfo.currValue + (temperatureInfo.temperatureType == 0 ? "℃" : "℉"), tempIcon);
        }
    }

    private void showToast(String msg) {
        Toast.makeText(this.context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the surface only once. It is added at child index 0 so the overlay children draw on
     * top of it, and the GL ES version must be set before setRenderer, as GLSurfaceView requires.
     */
    public void initSurfaceView() {
        if (surfaceView == null) {
            surfaceView = new PlaybackGLSurfaceView(this.context);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            surfaceView.setLayoutParams(params);
            this.addView(surfaceView, 0);

            surfaceView.setEGLContextClientVersion(2);
            // This renderer is handed to the controller in startStream and released whenever the
            // camera switch reads off.
            videoRenderer = new YuvRenderer(surfaceView);
            surfaceView.setRenderer(videoRenderer);
            surfaceView.setEnableZoom(true);
            surfaceView.setOnGestureListener(gestureListener);
        }
    }

    /**
     * Acts only when the mode changes; the old task is cancelled and released before it is
     * replaced. Mode 11 passes 21 when productType is 2 or audioEncType is 1, and 20 otherwise. It
     * reads deviceConnection, streamIndex and device, so setDevice must come first.
     */
    public void setVideoMode(int videoMode) {
        if (videoMode != this.videoMode) {
            if (this.streamTask != null) {
                this.streamTask.cancel();
                this.streamTask.release();
            }

            if (11 == videoMode) {
                this.streamTask = new DevResultCallback(this,
                        this.deviceConnection, this.streamIndex,
                        this.device.productType != 2 && this.device.audioEncType != 1
                                ? 20 : 21);
            } else if (10 == videoMode) {
                this.streamTask = new SimpleDevResultCallback(this, this.deviceConnection, this.streamIndex);
            }

            this.videoMode = videoMode;
        }
    }

    public abstract void onStreamInfo(PlayerView playerView, PlayRecordEvent streamInfo, long freeSpaceSize, long totalSpaceSize);

    /**
     * Called at the end of the listener onDevResult after this class has updated its own state,
     * for every result of this view's device while no cloud video plays.
     */
    public abstract void onDevResult(PlayerView playerView, DevResult result);

    public abstract void onCodeChanged(PlayerView playerView, int newCode);

    public abstract void onDevStatus(PlayerView playerView, int state);

    public abstract void onDevSelected(PlayerView playerView);

    public abstract void onFrameData(PlayerView playerView, MediaFrameType streamFrameCtx, byte[] data, String deviceId);

    public abstract void onDevReady(PlayerView playerView);

    public abstract void onDevSwitched(PlayerView playerView);

    public abstract void onDevLoaded(PlayerView playerView);

    public abstract void onDevCap(PlayerView playerView, DevCap cap);

    public abstract void onDevPlay(PlayerView playerView, boolean status);

    private int streamIndex;

    /**
     * Clears any cached capability so the next refreshDevCap reads the device again, and resets
     * video and audio status to 23 and 31, the values stopLive leaves behind.
     */
    public void setDevice(Device device, int streamIndex) {
        this.device = device;

        this.deviceConnection = device.getConnection();
        this.streamIndex = streamIndex;
        this.deviceConnection.addListener(this);
        this.devCap = null;
        this.playbackController = new PlayerCallbacks(this, device.productType, device.audioEncType);
        this.videoStatus = 23;
        this.audioStatus = 31;
    }

    public void setFilePath(String filePath, int seekType) {
        this.playbackController.setFilePath(filePath, seekType);
    }

    boolean tempRequested;

    @Override
    public void onDevResult(String deviceId, DevResult result) {
        // Results from another device, and all results while cloud video plays, are dropped here
        // and never reach the subclass.
        DeviceConnection connection = this.deviceConnection;
        if (connection == null || !TextUtils.equals(connection.getDeviceId(), deviceId) || this.playingCloudVideo) {
            return;
        }
        DevResult.DevCmd cmd = result.getDevCmd();
        // Status 21, 22 or 24 means a stream had started or failed, so a connect reply then counts
        // as a reconnection.
        boolean isReconnect = this.videoStatus == 21 || this.videoStatus == 22
                || this.videoStatus == 24;
        Log.e("VIEO_PLAY", "onDevEvent::" + cmd + ",isConnectError=" + isReconnect + ",videoStatus=" + videoStatus);

        /*
         * 处理连接结果
         * */
        if (DevResult.DevCmd.connect == cmd && (videoStatus == 20 || isReconnect)) {
            // A connect reply is handled only while a start is pending (20) or after a
            // reconnection.
            if (null != playbackController) playbackController.resetStartFlag();
            int code = ((ConnectResult) result).getConnectStatus(); // 连接状态

            Log.e("VIEO_PLAY", "-----1111-----," + code);
            // Failure code 1 after a previous stream stops that stream before the status is reset.
            if (code == 1 && isReconnect) {
                stopLive();
            }

            // Reset to 23 first, because startStream only proceeds from 23 or 24; code 0 then
            // restarts the stream. Codes other than 0, 1 and 11 leave 23 with no message.
            this.videoStatus = 23;

            if (code == 0) {//连接成功
                this.startStream();
            } else if (code == 1 || code == 11) {//连接失败,连接密码错误
                Log.e("VIEO_PLAY", "-----2222-----," + code);
                this.statusPanel.setLoadingState(24);
                this.showToast(context.getString(R.string.dev_connect_falied));
            }

        /*
         * 处理视频开启结果
         * */
        } else if (DevResult.DevCmd.startVideo == cmd && this.videoStatus == 20) {
            // Ignored unless startStream reached a connected start and set streaming.
            if (!this.streaming) {
                return;
            }

            if (null != this.playbackController) {
                this.playbackController.resetStartFlag();
            }

            int code = result.getResponseCode();
            if (0 == code) {
                if (this.videoStatus != 22) {
                    this.videoStatus = 21;
                }
            } else {
                this.videoStatus = 24;
                this.statusPanel.setLoadingState(24);
                // Code -1029 only suppresses the toast; the status still becomes 24.
                if (-1029 != code) {
                    showToast(context.getString(R.string.stream_open_failed));
                }
            }

        /*
         * 停止视频结果
         * */
        } else if (DevResult.DevCmd.stopVideo == cmd) {
            if (null != this.playbackController) this.playbackController.resetStartFlag();
        /*
         * 设备能力结果
         * */
        } else if (DevResult.DevCmd.getDevCapability == cmd) {
            AppLogger.log("DevCmd", cmd + "::" + result.getResponseCode());
            if (0 == result.getResponseCode()) {
                GetDevCapabilityResult capabilityResult = (GetDevCapabilityResult) result;
                AppLogger.log("DevCmd", cmd + "::getCapabilityType=" + capabilityResult.getCapabilityType());
                DevCap devCap = DevCapParser.fromCapabilityResult(deviceId, capabilityResult);
                // An unparseable capability is discarded, so no polls start and the subclass is
                // not told.
                if (null != devCap) {
                    AppLogger.log("DevCmd", "onDevEvent::" + devCap.toString());
                    if (devCap.hasTemp) {
                        this.tempRequested = true;
                        // Removing pending messages before sending keeps at most one queued poll
                        // of each kind when several capability replies arrive; here the poll is
                        // sent at once, while refreshDevCap waits 500 ms.
                        this.handler.removeMessages(tempPollMessageWhat);
                        this.handler.sendEmptyMessage(tempPollMessageWhat);
                    }

                    if (devCap.isSupportNetlinkSignal && devCap.isSupportBatteryLevel) {
                        this.batteryPolling = true;
                        this.handler.removeMessages(this.signalMessageWhat);
                        this.handler.sendEmptyMessage(this.signalMessageWhat);
                    }

                    this.devCap = devCap;
                    // Saved on the device so a later refreshDevCap uses this cache instead of
                    // asking again.
                    this.device.saveDevCap(this.devCap);

                    this.onDevCap(this, devCap);
                }
            }
            /*
             * 获取温度信息
             *
             * */
        } else if (DevResult.DevCmd.getDevTemperature == cmd) {
            // Temperature replies are ignored while card-recording playback is selected.
            if (!this.openLiveStream) {
                return;
            }
            GetTempResult tempResult = (GetTempResult) result;
            this.handleTemperature(tempResult);
            /*
             * 获取开关信息
             * */
        } else if (DevResult.DevCmd.getDevSwitch == cmd) {
            if (0 == result.getResponseCode()) {
                GetDevSwitchResult switchResult = (GetDevSwitchResult) result;
                // Switch value 1 means on; value 0 also releases the renderer.
                boolean isChecked = switchResult.getDevSwitch() == 1;

                this.device.camSwitchStatus = switchResult.getDevSwitch();

                this.statusPanel.setCameraSwitchState(isChecked);

                if (0 == this.device.camSwitchStatus) {
                    this.videoRenderer.release();
                }
            }
            /*
             * 获取电池信息
             * */
        } else if (DevResult.DevCmd.getBatteryLevel == cmd) {
            GetBatteryLevelResult batteryLevelResult = (GetBatteryLevelResult) result;
            AppLogger.log("DevCmd", "DevCmd=" + cmd + ",level=" + batteryLevelResult.getLevel() + ",code="
                    + batteryLevelResult.getResponseCode());
            // A failed reply re-queues the shared battery and signal poll after reconnectDelayMs;
            // a successful one only updates the overlay.
            if (0 == batteryLevelResult.getResponseCode()) {
                statusPanel.setBatteryLevel(batteryLevelResult.getLevel());
            } else {
                this.handler.removeMessages(signalMessageWhat);
                this.handler.sendEmptyMessageDelayed(signalMessageWhat, reconnectDelayMs);
            }
            /*
             * 信号强度信息
             * */
        } else if (DevResult.DevCmd.getNetlinkSignal == cmd) {
            GetNetlinkSignalResult netlinkResult = (GetNetlinkSignalResult) result;
            AppLogger.log("DevCmd", "DevCmd=" + cmd + ",level=" + netlinkResult.getLevel() + ",code="
                    + netlinkResult.getResponseCode());
            if (0 == netlinkResult.getResponseCode()) {
                statusPanel.setNetLinkLevel(netlinkResult.getLevel());
            } else {
                this.handler.removeMessages(this.signalMessageWhat);
                this.handler.sendEmptyMessageDelayed(signalMessageWhat, reconnectDelayMs);
            }
        }
            /*
             * 开关信息
             * */
        else if (DevResult.DevCmd.setDevSwitch == cmd) {
            // Success marks the switch on and failure marks it off, whatever value was requested.
            if (0 == result.getResponseCode()) {
                this.device.camSwitchStatus = 1;
                this.statusPanel.setCameraSwitchState(true);
            } else {
                this.device.camSwitchStatus = 0;
                this.statusPanel.setCameraSwitchState(false);
            }
        }
        // Forwarded after the updates above, so the subclass sees the new statuses.
        this.onDevResult(this, result);
    }

    public void setAudioEnabled(boolean enabled) {
        // The button call runs when disabling, or when enabling only with a connection and when
        // hasOtherDevice returns true.
        if (!enabled || this.deviceConnection != null && this.hasOtherDevice(this)) {
            this.statusPanel.showDeleteButtonTransient(enabled);
        }
    }

    public boolean startTalk(String url) {
        // Passes the url only in video status 22 and reports whether it did.
        if (this.videoStatus == 22) {
            this.playbackController.setUrl(url);
            return true;
        } else {
            return false;
        }
    }

    public void pause() {
        this.active = false;

        this.resumed = false;

        this.playbackController.pause();
    }

    public void updateAudioStatus(int audioStatus) {
        this.statusPanel.setLoadingState(audioStatus);
    }

    public void setMicEnabled(boolean active) {
        this.statusPanel.setFocused(active);
    }

    public boolean startPlayback(String filePath) {
        // The record time is reset even when the request is refused. Recording needs recordStatus
        // 41 and video status 22, and moves recordStatus to 40.
        recordTime = 0L;
        if (this.recordStatus == 41 && this.videoStatus == 22) {
            this.recordStatus = 40;
            this.playbackController.beginRecording(filePath);
            this.statusPanel.setRecordBlink(0L, true);
            return true;
        }

        return false;
    }

    public void stopTalk() {
        this.playbackController.suspendCommand();
    }

    public void showSignal(int progress) {
        this.statusPanel.setBackgroundVisibility(progress);
    }

    public abstract boolean hasOtherDevice(PlayerView playerView);

    /**
     * A cached capability is used when present. Otherwise one is requested, and its reply starts
     * the polls through onDevResult.
     */
    public void refreshDevCap() {
        this.devCap = this.device.getDevCap();
        if (this.devCap != null) {
            if (this.devCap.hasTemp) {
                this.tempRequested = true;
                this.handler.removeMessages(this.tempPollMessageWhat);
                // Cached capability: the polls are queued after 500 ms, then the subclass is told
                // through onDevCap.
                this.handler.sendEmptyMessageDelayed(this.tempPollMessageWhat, 500L);
            }

            if (this.devCap.isSupportNetlinkSignal && this.devCap.isSupportBatteryLevel) {
                this.batteryPolling = true;
                this.handler.removeMessages(this.signalMessageWhat);
                this.handler.sendEmptyMessageDelayed(this.signalMessageWhat, 500L);
            }

            this.onDevCap(this, this.devCap);
        } else {
            // Without a cache the capability reply later reaches onDevResult, which starts the
            // polls and saves the result.
            this.deviceConnection.requestCapability(0);
        }

    }

    boolean resumed = true;

    public void resume() {
        this.active = true;
        this.resumed = true;

        this.playbackController.resumeFrames();
    }

    public int getAudioStatus() {
        return this.audioStatus;
    }

    /**
     * Polls are stopped and the overlay is reset even without a connection; the rest runs only
     * while bound.
     */
    public void release() {
        this.batteryPolling = false;
        this.tempRequested = false;
        this.handler.removeMessages(this.tempPollMessageWhat);
        this.handler.removeMessages(this.signalMessageWhat);

        statusPanel.showAddDeviceState();

        if (this.deviceConnection != null) {
            // Unregistered first, so late device replies cannot change state that is being taken
            // down.
            this.deviceConnection.removeListener(this);

            this.stopRecording();

            this.stopLive();

            // Recording, stream and audio are stopped while the controller is still alive, because
            // each of them uses it; only then is it released.
            this.deviceConnection.detachPlayer(this.playbackController);
            stopLoad();
            if (this.playbackController != null) {
                this.playbackController.release();
            }

            if (this.streamTask != null) {
                this.streamTask.release();
            }

            // Subclass hook, called while device and deviceConnection are still set.
            onRelease();

            this.videoRenderer.release();
            devCap = null;
            device = null;
            // With the connection cleared, startStream, stopLive, startAudio and stopLoad return
            // early until setDevice runs again.
            deviceConnection = null;
        }


    }

    public void onRelease() {

    }

    public Device getDevice() {
        return this.device;
    }

    public int getRecordStatus() {
        return this.recordStatus;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public StreamType getStreamType() {
        return this.streamType;
    }

    public long getTFRecStreamTimeStamp() {
        return this.tfRecTimeStamp;
    }

    public int getTalkStatus() {
        return this.talkStatus;
    }

    public int getVideoStatus() {
        return this.videoStatus;
    }

    public void stopAudio() {
        this.playbackController.resumeCommand();
    }

    public void startAudio() {
        if (this.deviceConnection == null) {
            return;
        }

        // Opens audio only from status 31: channel 0 on the device first, then the controller,
        // then status 30.
        if (this.audioStatus == 31) {
            this.deviceConnection.startAudioChannel(0);
            this.playbackController.startAudio();
            this.audioStatus = 30;
        }
    }

    /**
     * Talk status 53 allows startMic; startMic sets 51 and stopMic sets 53 again.
     */
    private int talkStatus = 53;

    public boolean startMic() {
        if (this.talkStatus == 53) {
            // The status is set before the call, so it stays 51 even if startTalk returns false.
            // streamTask exists only after setVideoMode chose mode 10 or 11.
            this.talkStatus = 51;
            return this.streamTask.startTalk();
        }

        return false;
    }

    public void startStream() {
        if (deviceConnection == null) {
            return;
        }

        // Proceeds only from 23 or 24 and moves to 20, so a second call while a start is pending
        // does nothing.
        if (this.videoStatus == 23 || this.videoStatus == 24) {
            this.videoStatus = 20;
            this.playbackController.setRenderer(this.videoRenderer);
            this.playbackController.resetStartFlag();
            if (this.statusPanel != null) {
                // The overlay shows 22 for card playback unless streamType is TFRecStream, and 20
                // otherwise.
                this.statusPanel.setLoadingState(((!this.openLiveStream) && this.streamType != StreamType.TFRecStream) ? 22 : this.videoStatus);
            }
            if (this.deviceConnection.isConnected()) {
                // Seconds since the epoch, cut to int. The zone is the whole-hour raw offset plus
                // 24, plus 1 in daylight time: UTC+8 gives 32, UTC-5 gives 19, and UTC+5:30 gives
                // 29 because the division drops the half hour.
                int timeStamp = (int) (System.currentTimeMillis() / 1000L);
                int timeZone = TimeZone.getDefault().getRawOffset() / 3600000 + 24;
                if (TimeZone.getDefault().inDaylightTime(new Date())) {
                    timeZone++;
                }
                this.playbackController.startVideo();
                this.streaming = true;
                if (this.openLiveStream) {
                    // Live uses channel 0 and the current stream type; card playback uses the
                    // channel field and stream value 4 with setSendAll(false).
                    this.deviceConnection.startLive(0, this.streamType.getValue(),
                            this.device.getStreamPsw(), timeStamp, timeZone, this.playbackController);
                } else {
                    this.playbackController.setSendAll(false);
                    this.deviceConnection.startLive(this.channel, StreamType.TFRecStream.getValue(),
                            device.getStreamPsw(), timeStamp, timeZone, this.playbackController);
                }

                // Seeks only for a card-recording stream with a stored timestamp above 0; the
                // timestamp is cast to int for seekRecord.
                if (this.streamType == StreamType.TFRecStream && this.tfRecTimeStamp > 0L) {
                    this.setFilePath("", 2);
                    this.deviceConnection.seekRecord(this.channel, (int) this.tfRecTimeStamp, 1, 0, "");
                }

                // Runs on every connected start, so capability polls restart with each stream.
                this.refreshDevCap();

                // For product types other than 2 the overlay mirrors the saved camera switch, an
                // off switch releases the renderer, and live streams ask for an I-frame.
                if (2 != this.device.productType) {
                    this.statusPanel.setCameraSwitchState(this.device.camSwitchStatus == 1);
                    if (0 == this.device.camSwitchStatus) this.videoRenderer.release();
                    if (this.openLiveStream) deviceConnection.requestIFrame(0);
                }
                // Screen type 10 forces quality 1, the same rule setScreenType applies.
                if (this.screenType == 10)
                    this.setStreamQuality(1);
            } else {
                // A disconnected device is connected first; the status stays 20, so the connect
                // result starts the stream (or shows the failure).
                this.deviceConnection.connect(0);
            }
        }
    }

    /**
     * Stops audio only: from status 30 back to 31, closing channel 0 on the device and then in the
     * controller.
     */
    public void stopLoad() {
        if (this.deviceConnection == null) {
            return;
        }

        if (this.audioStatus == 30) {
            this.audioStatus = 31;
            this.deviceConnection.stopAudioChannel(0);
            this.playbackController.stopAudio();
        }
    }

    public boolean stopRecording() {
        recordTime = 0L;
        // Only an active recording (40) is stopped and set back to 41; the record time is reset in
        // any case.
        if (this.recordStatus == 40) {
            this.statusPanel.setRecordBlink(0L, false);
            this.playbackController.stopLoad();
            this.recordStatus = 41;
            return true;
        }

        return false;
    }

    public boolean stopMic() {
        // The status goes back to 53 only from 51 or 52, but the task's stopTalk is called every
        // time.
        if (talkStatus == 51 || talkStatus == 52) {
            this.talkStatus = 53;
        }

        this.streamTask.stopTalk();
        return false;
    }

    public boolean stopLive() {
        // Returns false only without a connection; otherwise true, even when no stream was
        // running.
        if (this.deviceConnection == null) return false;
        // The device stream is stopped only from 20, 21, 22 or 24; the controller's stop below
        // runs in every bound case.
        if (this.videoStatus == 21
                || this.videoStatus == 22
                || this.videoStatus == 20
                || this.videoStatus == 24) {
            if (22 == this.videoStatus) {
                UserInfo user = UlifeplusApp.instance.userInfo;
                // In status 22 a path built from the user name, or "guest" with no user, and the
                // device id goes to startTalk before the stream stops.
                startTalk(FileUtils.buildPath(user == null ? "guest" : user.userName, deviceConnection.getDeviceId()));
            }
            if (streamType == StreamType.TFRecStream) {
                this.deviceConnection.stopRecord(this.channel);
            }
            // The stop must use the same channel and stream value that startStream used for the
            // chosen mode.
            if (this.openLiveStream) {//live
                this.deviceConnection.stopStreaming(this.channel, this.streamType.getValue(), playbackController);
            } else {//tf
                this.deviceConnection.stopStreaming(this.channel, StreamType.TFRecStream.getValue(), playbackController);
            }

            this.videoStatus = 23;
            this.audioStatus = 31;

            this.streaming = false;
        }

        playbackController.stop();

        // After card playback the renderer is released as well.
        if (!this.openLiveStream && this.videoRenderer != null)
            this.videoRenderer.release();
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Copies the measured sizes onto the surface's layout params; a size of 0 leaves the
        // previous width or height in place.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        if (this.surfaceView != null) {
            LayoutParams layoutParams = (LayoutParams) this.surfaceView.getLayoutParams();
            if (width > 0) {
                layoutParams.width = width;
            }
            if (height > 0) {
                layoutParams.height = height;
            }
            this.surfaceView.setLayoutParams(layoutParams);
        }

    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setOpenLiveStream(boolean open) {
        this.openLiveStream = open;
    }

    public void setPlayingCloudVideoStatus(boolean flag) {
        this.playingCloudVideo = flag;
    }

    /**
     * The mode is stored even without a device, so startStream can use it later. Mode 10 gives
     * quality 1, mode 11 gives defaultQuality unless it is -1, and other modes change nothing.
     */
    public void setScreenType(int videoMode) {
        this.screenType = videoMode;
        if (this.device == null) {
            return;
        }

        int quality;
        if (videoMode == 10) {
            quality = 1;
        } else {
            if (videoMode != 11) {
                return;
            }

            quality = this.defaultQuality;
            if (quality == -1) {
                return;
            }
        }

        this.setStreamQuality(quality);
    }

    public void setStreamQuality(int quality) {
        if (this.deviceConnection != null) {
            // Quality is always set on channel 0, and only while a connection exists.
            this.deviceConnection.setQuality(0, quality);
        }
    }

    public void setStreamType(StreamType streamType) {
        // Only a switch from another type to TFRecStream while live restarts the stream: stop,
        // clear the seek timestamp, then start. Other changes are only stored and take effect at
        // the next startStream.
        if (this.streamType != StreamType.TFRecStream
                && streamType == StreamType.TFRecStream
                && this.openLiveStream) {
            stopLive();
            this.streamType = streamType;
            this.tfRecTimeStamp = -1;
            startStream();
        } else {
            this.streamType = streamType;
        }

        if (this.playbackController != null) {
            // The controller gets the mode in both cases.
            this.playbackController.setStreamMode(this.streamType);
        }
    }

    public void setTFRecStreamTimeStamp(long timeStamp) {
        this.tfRecTimeStamp = timeStamp;
    }

    /**
     * getValue is the stream type number sent to the device in startLive and stopStreaming.
     */
    public enum StreamType {
        LiveStream(2),
        TFRecStream(4);

        private int value;

        private StreamType(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    /**
     * Capability in use, taken from the device cache or the last capability reply; cleared by
     * setDevice and release.
     */
    public DevCap devCap;

    int screenType;
    int signalMessageWhat;
    int channel;
    private int audioStatus = 31;
    boolean streaming = false;
    private int recordStatus = 41;

    private final int tempMessageWhat;
    int tempPollMessageWhat;
    Handler handler;
    long recordTime;
    private boolean openLiveStream;
    private boolean playingCloudVideo;
    /**
     * startStream accepts 23 or 24, sets 20, and reconnect handling treats 21, 22 and 24 alike.
     */
    int videoStatus = 23;
    int tempIcon;
}
