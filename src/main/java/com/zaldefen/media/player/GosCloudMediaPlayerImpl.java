/*
 * Plays, seeks and transcodes local media files by driving a BackPlayFilePresenter, and plays
 * decoded audio through an AudioTrackWrapper. Each of play, seekAndPlay, playWithCapture and
 * startRecord first tears down any current presenter and audio track, then builds a new presenter
 * with this object as its callback. Frames come back through decCallBack, which writes audio to
 * the track, runs a pending seek on the first video frame, and forwards frames to the listener.
 * recCallBack stops the player when recording finishes and then forwards the event. playerStatus
 * is 0 after stop, 1 while a seek waits, 2 when playing, 3 after pause and 4 after release.
 */
package com.zaldefen.media.player;

import com.obravia.avplayer.jni.AvPlayerCodec;

import debug.log.core.impl.AppLogger;
import app.core.player.audio.AudioTrackWrapper;
import base.core.player.BackPlayFilePresenter;
import base.core.player.type.MediaFrameType;
import base.core.player.type.PlayRecordEvent;

import java.util.Random;

public class GosCloudMediaPlayerImpl implements PlayerControl {
    private final String TAG = "GosCloudMediaPlayerImpl";
    private BackPlayFilePresenter mediaPlayer;
    /**
     * Read without the lock by decCallBack and getPlayerStatus, which are not synchronized.
     */
    private int playerStatus = 0;
    /**
     * When true, decCallBack drops audio instead of writing it to the track, but still forwards
     * the frame to the listener.
     */
    public boolean quiet = false;
    private AvPlayerCodec.OnDecCallBack decCallBackListener;
    private AvPlayerCodec.OnRecCallBack recCallBackListener;
    /**
     * -1 means no seek is pending. seekAndPlay and playWithCapture set it, and seekTo clears it
     * whether or not a presenter exists.
     */
    private int seekTo = -1;
    /**
     * Handed to the presenter together with the pending seek; seekAndPlay sets it to null.
     */
    private String capturePath;
    private AudioTrackWrapper audioTrack;
    private Random random = new Random();

    public GosCloudMediaPlayerImpl() {
    }

    /**
     * The track is started right after creation, before any presenter exists, so it is ready when
     * the first audio frame is written.
     */
    private void createInternalAudioTrack() {
        AppLogger.log(TAG, "createInternalAudioTrack");
        audioTrack = new AudioTrackWrapper(8000, 2, 2);
        audioTrack.start();
    }

    private void createInternalMediaPlayer(String path, boolean isPlay, AvPlayerCodec.OnDecCallBack onDecCallBack, AvPlayerCodec.OnRecCallBack onRecCallBack) {
        AppLogger.log(TAG, "createInternalMediaPlayer");
        // The same id, in the range 0 to 99, must be passed to both openFile and start for this
        // player.
        int native_play_id = random.nextInt(100);
        mediaPlayer = new BackPlayFilePresenter();
        mediaPlayer.init();
        mediaPlayer.setOutputType(MediaFrameType.YUV420);
        mediaPlayer.setOnDecCallBack(onDecCallBack);
        mediaPlayer.setOnRecCallBack(onRecCallBack);
        mediaPlayer.openFile(path, false, native_play_id);
        // Every caller here passes true; with false the file would be opened but left unstarted.
        if (isPlay) {
            mediaPlayer.start(native_play_id);
        }
    }

    private void releaseAudioTrack() {
        if (audioTrack != null) {
            audioTrack.stop();
            audioTrack.release();
            audioTrack = null;
        }
    }

    /**
     * Does nothing when no presenter exists, so every entry point can call it unconditionally; the
     * field is cleared so later calls see no player.
     */
    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.close();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Called directly or from decCallBack when a seek is pending. It marks the state as playing
     * before seeking, and it clears the pending seek even when there is no presenter, in which
     * case the seek is dropped.
     */
    public synchronized void seekTo(int seekTo, String capturePath) {
        playerStatus = 2;
        if (mediaPlayer != null) {
            AppLogger.log(TAG, "seekTo >>> seekTo=" + seekTo + " >>> capturePath=" + capturePath);
            mediaPlayer.seekTo(seekTo, capturePath);
        }
        this.seekTo = -1;
    }

    @Override
    public synchronized void play(String filePath) {
        AppLogger.log(TAG, "play >>> filePath=" + filePath);
        playerStatus = 2;
        releaseMediaPlayer();
        releaseAudioTrack();

        if (audioTrack == null) createInternalAudioTrack();

        // This object is passed as both callbacks, so frames and record events pass through
        // decCallBack and recCallBack before any listener sees them.
        createInternalMediaPlayer(filePath, true, this, this);
    }

    @Override
    public synchronized void seekAndPlay(String filePath, int seekTo) {
        AppLogger.log(TAG, "seekAndPlay >>> filePath=" + filePath + " >>> seekTo=" + seekTo);
        // The seek is not issued now. Status 1 makes decCallBack call seekTo with these stored
        // values on the first YUV420 frame. Example: seekAndPlay(path, 30) sets status 1; the
        // first video frame calls seekTo(30, null), which sets status 2 and the field back to -1.
        this.seekTo = seekTo;
        this.capturePath = null;
        releaseMediaPlayer();
        releaseAudioTrack();
        playerStatus = 1;

        if (audioTrack == null) createInternalAudioTrack();

        createInternalMediaPlayer(filePath, true, this, this);
    }

    @Override
    public synchronized void playWithCapture(String filePath, int seekTo, String capturePath) {
        this.seekTo = seekTo;
        this.capturePath = capturePath;
        releaseMediaPlayer();
        releaseAudioTrack();
        playerStatus = 1;
        // Unlike play and seekAndPlay, no audio track is created here, so decCallBack writes no
        // audio until a later call creates one.
        createInternalMediaPlayer(filePath, true, this, this);
    }

    @Override
    public synchronized void startRecord(String filePath, String startPath, int width, int height) {
        releaseMediaPlayer();
        releaseAudioTrack();
        // This path sets no output type or decode callback and leaves playerStatus unchanged; only
        // record events reach this object.
        int playId = random.nextInt(100);
        mediaPlayer = new BackPlayFilePresenter();
        mediaPlayer.init();
        mediaPlayer.setOnRecCallBack(this);
        // Recording is switched on with the target path and size before the file is opened and
        // started.
        mediaPlayer.setRecord(true, startPath, width, height);
        mediaPlayer.openFile(filePath, false, playId);
        mediaPlayer.start(playId);
    }

    @Override
    public boolean isQuiet() {
        return quiet;
    }

    @Override
    public synchronized boolean addPlayPath(String path) {
        AppLogger.log(TAG, "addPlayPath >>> filePath=" + path);
        if (mediaPlayer != null) {
            mediaPlayer.addPlayPath(path);
        }
        // Returns false when no presenter exists, as after stop, release or before any play call.
        return mediaPlayer != null;
    }

    @Override
    public synchronized void resume() {
        playerStatus = 2;
        if (mediaPlayer != null) {
            mediaPlayer.setPause(false);
        }
    }

    @Override
    public synchronized void removePlayPath(String path) {
        if (mediaPlayer != null) {
            mediaPlayer.removePlayPath(path);
        }
    }

    @Override
    public void decCallBack(MediaFrameType frameType, byte[] data, int playTime,
                            int totalTime, int datalen, int recordSIze, int endFlag,
                            int width, int height, String path) {
        // Not synchronized itself; only the seekTo call inside takes the instance lock.
        if (MediaFrameType.YUV420 == frameType) {
            if (playerStatus == 1) {
                AppLogger.log(TAG, "decCallBack >>> mPlayerStatus=" + playerStatus + " >>> mSeekTo=" + seekTo + " >>> mCapturePath=" + capturePath);
                // The video frame that triggers the pending seek is consumed here and is not
                // forwarded to the listener.
                seekTo(seekTo, capturePath);
                return;
            }
        } else if (MediaFrameType.AUDIO == frameType) {
            // Audio frames are still forwarded to the listener below when muted or when no track
            // exists.
            if (!this.quiet && audioTrack != null) {
                audioTrack.write(data, playTime);
            }
        }
        System.gc();
        if (decCallBackListener != null) {
            decCallBackListener.decCallBack(frameType, data, playTime, totalTime, datalen, recordSIze, endFlag, width, height, path);
        }
    }

    @Override
    public int getPlayerStatus() {
        return playerStatus;
    }

    @Override
    public synchronized void pause() {
        playerStatus = 3;
        if (mediaPlayer != null) {
            mediaPlayer.setPause(true);
        }
    }

    @Override
    public void recCallBack(PlayRecordEvent playRecordEvent, long totalTime, long errNum) {
        switch (playRecordEvent) {
            // Stopping here releases the presenter and sets status 0 before the finish event
            // reaches the listener.
            case AVRetPlayRecRecordFinish:
                stop();
                break;
        }
        if (recCallBackListener != null) {
            recCallBackListener.recCallBack(playRecordEvent, totalTime, errNum);
        }
    }

    @Override
    public synchronized void release() {
        // Same teardown as stop; only the recorded status differs, 4 instead of 0.
        playerStatus = 4;
        releaseMediaPlayer();
        releaseAudioTrack();
    }

    @Override
    public void setOnDecCallBack(AvPlayerCodec.OnDecCallBack onDecCallBack) {
        this.decCallBackListener = onDecCallBack;
    }

    @Override
    public void setOnRecCallBack(AvPlayerCodec.OnRecCallBack onRecCallBack) {
        this.recCallBackListener = onRecCallBack;
    }

    @Override
    public void setQuiet(boolean quiet) {
        this.quiet = quiet;
    }

    @Override
    public synchronized void stop() {
        playerStatus = 0;
        releaseMediaPlayer();
        releaseAudioTrack();
    }
}
