package com.zaldefen.ulifeplus.ui.vr;

import com.obravia.platform.device.result.ConnectResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.media.player.talk.StreamTask;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.mvp.BasePresenter;

import java.util.Date;
import java.util.TimeZone;

import app.core.device.task.listener.FrameListener;
import app.device.task.DeviceConnection;
import app.net.request.PlatResult;

/**
 * Live stream, audio and talk of a VR camera, on channel 0 of its connection. The packets go to
 * the player the activity passes to startPlay.
 */
public class VrPresenter extends BasePresenter<VrPlayView> {

    /**
     * Live stream type, as PlayerView.StreamType.LiveStream.
     */
    private static final int LIVE_STREAM = 2;

    private Device camera;
    private DeviceConnection connection;
    private FrameListener player;
    private StreamTask talkTask;
    private boolean streaming;

    @Override
    public void onResult(PlatResult result) {

    }

    @Override
    public void onDevResult(String did, DevResult result) {
        DevResult.DevCmd cmd = result.getDevCmd();
        if (cmd == DevResult.DevCmd.connect) {
            // Status 0 is a connect; 1 and 11 are a failed and a lost connection.
            int status = ((ConnectResult) result).getConnectStatus();
            if (status == 0) {
                startLive();
            } else if (status == 1 || status == 11) {
                streaming = false;
                if (view != null) view.showConnectFailed();
            }
        } else if (cmd == DevResult.DevCmd.startVideo && result.getResponseCode() != 0) {
            streaming = false;
            if (view != null) view.showConnectFailed();
        }
    }

    /**
     * Connects the device when needed; the live stream starts once it is connected.
     */
    public void startPlay(FrameListener player) {
        this.player = player;
        camera = DeviceManager.getInstance().getDevice(deviceId);
        connection = camera.getConnection();
        if (connection.isConnected()) {
            startLive();
        } else {
            connection.connect(0);
        }
    }

    private void startLive() {
        if (streaming || connection == null) return;
        streaming = true;
        int timeStamp = (int) (System.currentTimeMillis() / 1000L);
        // Hour offset plus 24, one more in daylight time, as PlayerView sends it.
        int timeZone = TimeZone.getDefault().getRawOffset() / 3600000 + 24;
        if (TimeZone.getDefault().inDaylightTime(new Date())) {
            timeZone++;
        }
        connection.startLive(0, LIVE_STREAM, camera.getStreamPsw(), timeStamp, timeZone, player);
        connection.requestIFrame(0);
    }

    public void stopPlay() {
        if (connection == null) return;
        stopTalk();
        if (talkTask != null) {
            talkTask.release();
            talkTask = null;
        }
        if (streaming) {
            streaming = false;
            connection.stopStreaming(0, LIVE_STREAM, player);
        }
        connection.detachPlayer(player);
    }

    /**
     * Opens or closes the channel's audio; its packets come with the video packets.
     */
    public void setAudio(boolean on) {
        if (connection == null) return;
        if (on) {
            connection.startAudioChannel(0);
        } else {
            connection.stopAudioChannel(0);
        }
    }

    /**
     * 0 main stream (high definition), 1 sub stream.
     */
    public void setQuality(int quality) {
        if (connection == null) return;
        connection.setQuality(0, quality);
    }

    /**
     * Full-duplex devices get the live PCM talk; the others an AAC file sent on release, coded as
     * PlayerView does (21 for doorbells and G711A devices, else 20).
     */
    public boolean startTalk() {
        if (connection == null) return false;
        if (talkTask == null) {
            if (camera.isOpenFullDuplex()) {
                talkTask = new VrPresenterSimpleCallback(this, connection, 0);
            } else {
                talkTask = new VrPresenterResultCallback(this, connection, 0,
                        camera.productType != 2 && camera.audioEncType != 1 ? 20 : 21);
            }
        }
        return talkTask.startTalk();
    }

    public void stopTalk() {
        if (talkTask != null) {
            talkTask.stopTalk();
        }
    }
}
