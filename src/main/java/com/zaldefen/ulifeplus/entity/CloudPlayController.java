package com.zaldefen.ulifeplus.entity;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.OSS;
import com.google.gson.Gson;
import com.obravia.avplayer.jni.AvPlayerCodec;
import com.zaldefen.media.player.PlayerControl;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudPlayInfo;
import com.zaldefen.ulifeplus.data.cloud.entity.OssInfo;
import com.zaldefen.ulifeplus.ui.cloud.play.CloudPlayView;
import com.zaldefen.ulifeplus.ui.cloud.play.PlayView;
import com.zaldefen.ulifeplus.util.CloudFileDownloadTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import base.core.player.type.MediaFrameType;
import base.core.player.type.PlayRecordEvent;
import debug.log.core.impl.AppLogger;

/**
 * Plays a device's cloud recording on the view's player. The clips (CloudPlayInfo) are asked for
 * through the presenter in batches, downloaded into cacheDir one after the other, and handed to
 * the player in time order as they arrive. After seekTo the frame at the seek time is written to
 * previewPath and shown as the preview; startToPlay then plays from there. Times are UTC seconds.
 * There is no object-store SDK in the app, so clips are fetched by their url (getOSSClient stays
 * null); setOssData keeps the credentials' expiry, and the controller asks for fresh ones through
 * presenter.onPlaybackFinished when a new batch of clips comes after they have expired.
 */
public class CloudPlayController implements CloudFileDownloadTask.DownloadListener,
        AvPlayerCodec.OnDecCallBack, AvPlayerCodec.OnRecCallBack {

    private static final String TAG = "CloudPlayController";

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final PlayView presenter;
    private final CloudPlayView view;
    private final String cacheDir;
    private final String previewPath;

    /** No object-store SDK in the app: stays null, and the clips are fetched by url. */
    private OSS ossClient;
    private long ossExpiration = -1;

    /** Last decoded picture (I420), kept for saveCapture. Guarded by this. */
    private byte[] lastFrame;
    private int lastWidth;
    private int lastHeight;

    /** Known clips in time order; fed[0..feedIndex) are with the player. Main thread only. */
    private final List<CloudPlayInfo> playList = new ArrayList<>();
    private final Map<CloudPlayInfo, Boolean> downloaded = new HashMap<>();
    private final List<CloudFileDownloadTask> tasks = new ArrayList<>();
    private int feedIndex;
    private int startIndex = -1;
    private long seekTime = -1;
    private long lastEndTime = -1;
    private boolean playOnReady;
    private boolean started;
    private boolean requesting;
    private boolean noMoreClips;
    private boolean listFinished;
    private boolean previewDone;
    private boolean paused;

    public CloudPlayController(PlayView presenter, CloudPlayView view, String cacheDir, String previewPath) {
        this.presenter = presenter;
        this.view = view;
        this.cacheDir = cacheDir;
        this.previewPath = previewPath;
        PlayerControl player = view.getPlayer();
        if (player != null) {
            player.setOnDecCallBack(this);
            player.setOnRecCallBack(this);
        }
    }

    public OSS getOSSClient() {
        return ossClient;
    }

    public void setOssData(Context context, OssInfo ossInfo) {
        ossExpiration = parseExpiration(ossInfo.getExpiration());
    }

    /**
     * ISO 8601 UTC time ("2019-05-06T07:08:09Z") in ms, -1 when absent or unreadable.
     */
    private static long parseExpiration(String expiration) {
        if (TextUtils.isEmpty(expiration)) {
            return -1;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(expiration).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    private boolean ossExpired() {
        return ossExpiration > 0 && System.currentTimeMillis() >= ossExpiration;
    }

    /**
     * Where a clip is kept locally: cacheDir/start_end plus the object's extension.
     */
    private String localPath(CloudPlayInfo info) {
        String name = !TextUtils.isEmpty(info.getKey()) ? info.getKey() : info.getUrl();
        String extension = "";
        if (name != null) {
            int query = name.indexOf('?');
            if (query >= 0) {
                name = name.substring(0, query);
            }
            int slash = name.lastIndexOf('/');
            int dot = name.lastIndexOf('.');
            if (dot > slash) {
                extension = name.substring(dot);
            }
        }
        return cacheDir + File.separator + info.getStartTime() + "_" + info.getEndTime() + extension;
    }

    /**
     * The clips with their local paths set, as JSON, for the save-video screen (which downloads
     * them itself); "" for no clips.
     */
    public String getPlayInfo(List<CloudPlayInfo> list) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        for (CloudPlayInfo info : list) {
            info.setFilePath(localPath(info));
        }
        return new Gson().toJson(list);
    }

    /**
     * Asks for the clips of a cut (stream type 2); the answer goes to the save-video screen.
     */
    public void getCutPlayFileList(long startTime, long endTime) {
        presenter.onPlaybackPosition(2, startTime, endTime);
    }

    /**
     * A batch of clips for playback (stream type 1). Clips already known are skipped; the new ones
     * are downloaded in order.
     */
    public void addPlayInfoList(List<CloudPlayInfo> list, int streamType, long startTime) {
        requesting = false;
        if (ossExpired()) {
            presenter.onPlaybackFinished();
        }
        List<CloudPlayInfo> added = new ArrayList<>();
        for (CloudPlayInfo info : list) {
            if (info.getEndTime() <= lastEndTime) {
                continue;
            }
            info.setFilePath(localPath(info));
            playList.add(info);
            added.add(info);
            lastEndTime = info.getEndTime();
        }
        AppLogger.log(TAG, "addPlayInfoList >>> type=" + streamType + " start=" + startTime + " added=" + added.size());
        if (added.isEmpty()) {
            // Nothing later than what is known: the recording ends here.
            setCanBackCurrentTime();
            return;
        }
        CloudFileDownloadTask task = new CloudFileDownloadTask(ossClient, added, this);
        tasks.add(task);
        task.setPaused(paused);
        task.start();
    }

    /**
     * No clips follow the known ones: when the player runs out, the view goes back to the
     * current time.
     */
    public void setCanBackCurrentTime() {
        requesting = false;
        noMoreClips = true;
        if (started && listFinished) {
            view.refreshPlayback();
        }
    }

    /**
     * Called on a download thread after each clip.
     */
    @Override
    public boolean onFileDownload(final boolean success, final CloudPlayInfo cloudPlayInfo) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!playList.contains(cloudPlayInfo)) {
                    return;
                }
                downloaded.put(cloudPlayInfo, success);
                if (!success) {
                    AppLogger.log(TAG, "download failed: " + cloudPlayInfo);
                }
                feed();
            }
        });
        return true;
    }

    private boolean isReady(CloudPlayInfo info) {
        return Boolean.TRUE.equals(downloaded.get(info));
    }

    /**
     * Index of the first clip that ends after the time, -1 when none does.
     */
    private int indexAt(long time) {
        for (int i = 0; i < playList.size(); i++) {
            if (playList.get(i).getEndTime() > time) {
                return i;
            }
        }
        return -1;
    }

    private int offsetIn(CloudPlayInfo info, long time) {
        return (int) Math.max(0, time - info.getStartTime());
    }

    /**
     * Hands the downloaded clips to the player in time order, starting at the seek time once
     * playing was asked for; before that it only makes the preview.
     */
    private void feed() {
        PlayerControl player = view.getPlayer();
        if (player == null) {
            return;
        }
        if (startIndex < 0) {
            startIndex = indexAt(seekTime);
            if (startIndex < 0) {
                requestMore();
                return;
            }
            feedIndex = startIndex;
        }
        if (!playOnReady) {
            makePreview(player);
            return;
        }
        while (feedIndex < playList.size() && downloaded.containsKey(playList.get(feedIndex))) {
            CloudPlayInfo info = playList.get(feedIndex);
            if (isReady(info)) {
                if (!started) {
                    started = true;
                    playFrom(player, feedIndex, offsetIn(info, seekTime));
                } else {
                    player.addPlayPath(info.getFilePath());
                    listFinished = false;
                }
            }
            feedIndex++;
        }
        if (feedIndex >= playList.size()) {
            requestMore();
        }
    }

    private void requestMore() {
        if (requesting || noMoreClips) {
            return;
        }
        requesting = true;
        long from = lastEndTime > 0 ? lastEndTime : seekTime;
        presenter.onPlaybackPosition(1, from, -1);
    }

    /**
     * Plays clip index from offset seconds, then queues the clips after it that are already
     * downloaded.
     */
    private void playFrom(PlayerControl player, int index, int offset) {
        CloudPlayInfo info = playList.get(index);
        if (offset > 0) {
            player.seekAndPlay(info.getFilePath(), offset);
        } else {
            player.play(info.getFilePath());
        }
        listFinished = false;
        // the time line follows the play time from now on (driven scroll)
        view.seekTo(true, seekTime);
        for (int i = index + 1; i < feedIndex && i < playList.size(); i++) {
            if (isReady(playList.get(i))) {
                player.addPlayPath(playList.get(i).getFilePath());
            }
        }
    }

    private void makePreview(PlayerControl player) {
        if (previewDone || startIndex >= playList.size()) {
            return;
        }
        CloudPlayInfo info = playList.get(startIndex);
        if (!downloaded.containsKey(info)) {
            return;
        }
        previewDone = true;
        if (isReady(info)) {
            new File(previewPath).delete();
            player.playWithCapture(info.getFilePath(), offsetIn(info, seekTime), previewPath);
        }
    }

    /**
     * Drops what is playing or loading and starts over at the time: the clips from there are
     * asked for and, once the first is in, its picture becomes the preview.
     */
    public void seekTo(long position) {
        reset();
        seekTime = position;
        requesting = true;
        presenter.onPlaybackPosition(1, position, -1);
    }

    /**
     * Plays from the seek time (or from the start of the selected recording when there was no
     * seek) as soon as that clip is downloaded.
     */
    public void startToPlay() {
        playOnReady = true;
        if (seekTime < 0 && playList.isEmpty()) {
            seekTo(view.getSelectedTime());
            playOnReady = true;
            return;
        }
        if (started) {
            view.getPlayer().resume();
            return;
        }
        feed();
    }

    /**
     * Lets downloads go on again (a seek follows).
     */
    public void resumeController() {
        paused = false;
        for (CloudFileDownloadTask task : tasks) {
            task.setPaused(false);
        }
    }

    public void setPause(boolean pause) {
        paused = pause;
        for (CloudFileDownloadTask task : tasks) {
            task.setPaused(pause);
        }
        PlayerControl player = view.getPlayer();
        if (player != null && started) {
            if (pause) {
                player.pause();
            } else {
                player.resume();
            }
        }
    }

    /**
     * Writes the picture now shown (the last decoded frame) to path as a JPEG.
     */
    public void saveCapture(String path) {
        byte[] frame;
        int width;
        int height;
        synchronized (this) {
            frame = lastFrame;
            width = lastWidth;
            height = lastHeight;
        }
        if (frame == null || width <= 0 || height <= 0) {
            return;
        }
        // I420 (Y, U, V planes) to NV21 (Y, then V and U interleaved) for YuvImage.
        int ySize = width * height;
        int quarter = ySize / 4;
        byte[] nv21 = new byte[ySize + 2 * quarter];
        System.arraycopy(frame, 0, nv21, 0, ySize);
        for (int i = 0; i < quarter; i++) {
            nv21[ySize + 2 * i] = frame[ySize + quarter + i];
            nv21[ySize + 2 * i + 1] = frame[ySize + i];
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            new YuvImage(nv21, ImageFormat.NV21, width, height, null)
                    .compressToJpeg(new Rect(0, 0, width, height), 90, out);
        } catch (IOException e) {
            AppLogger.log(TAG, "saveCapture failed: " + e);
            new File(path).delete();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private void reset() {
        for (CloudFileDownloadTask task : tasks) {
            task.cancel();
        }
        tasks.clear();
        PlayerControl player = view.getPlayer();
        if (player != null) {
            player.stop();
        }
        playList.clear();
        downloaded.clear();
        feedIndex = 0;
        startIndex = -1;
        seekTime = -1;
        lastEndTime = -1;
        playOnReady = false;
        started = false;
        requesting = false;
        noMoreClips = false;
        listFinished = false;
        previewDone = false;
    }

    public void stopController() {
        reset();
    }

    public void destroyController() {
        reset();
        PlayerControl player = view.getPlayer();
        if (player != null) {
            player.setOnDecCallBack(null);
            player.setOnRecCallBack(null);
        }
        ossExpiration = -1;
        synchronized (this) {
            lastFrame = null;
        }
    }

    /**
     * Decoder thread: a picture was shown (kept for saveCapture), the preview was written, or the
     * queued clips have all played.
     */
    @Override
    public void decCallBack(MediaFrameType frameType, byte[] data, int dataSize, int width, int height,
                            int yuvType, int fps, int decFailCount, int position, final String info) {
        if (frameType == MediaFrameType.YUV420 && data != null && width > 0 && height > 0
                && dataSize >= width * height * 3 / 2) {
            synchronized (this) {
                if (lastFrame == null || lastFrame.length != width * height * 3 / 2) {
                    lastFrame = new byte[width * height * 3 / 2];
                }
                System.arraycopy(data, 0, lastFrame, 0, lastFrame.length);
                lastWidth = width;
                lastHeight = height;
            }
        } else if (frameType == MediaFrameType.TF_CAPTURE_FINISH) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onCaptureWritten(info);
                }
            });
        } else if (frameType == MediaFrameType.TF_PLAYBACK_FINISH) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listFinished = true;
                    if (started && noMoreClips) {
                        view.refreshPlayback();
                    }
                }
            });
        }
    }

    private void onCaptureWritten(String path) {
        PlayerControl player = view.getPlayer();
        if (player == null) {
            return;
        }
        if (TextUtils.equals(path, previewPath) && !started) {
            player.stop();
            view.showErrorText(previewPath);
        }
    }

    /**
     * Decoder thread: the time of the frame shown moves the time line.
     */
    @Override
    public void recCallBack(PlayRecordEvent event, final long value, long extra) {
        if (event == PlayRecordEvent.AVRetPlayRecPlayTime) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (started) {
                        view.seekTo(false, value);
                    }
                }
            });
        }
    }
}
