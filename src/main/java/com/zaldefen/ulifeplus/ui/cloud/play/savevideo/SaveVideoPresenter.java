/*
 * Drives the save-video screen: it reads the start time and source from the launching intent,
 * bounds the selectable duration, fills the minute and second wheels, and writes the chosen span
 * to an mp4 file. backPlayMode picks the source. Mode 0 downloads the cloud clips covering the
 * span, concatenates them into temp.mp4, and has a GosCloudMediaPlayerImpl cut the span into the
 * save file. Any other mode streams the device's TF record from indicateTime into the save file
 * through TfRecordPlayerCallback. setExtraInfo must run before the wheel and save methods, because
 * it sets indicateTime, totalTime and the clip list or stream they use. Results reach the view
 * through notifySaveResult.
 */
package com.zaldefen.ulifeplus.ui.cloud.play.savevideo;

import app.net.request.PlatResult;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.media.player.PlayerView;
import com.zaldefen.media.player.GosCloudMediaPlayerImpl;
import com.zaldefen.media.player.PlayerControl;
import com.zaldefen.media.player.StreamPlayer;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudPlayInfo;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.mvp.BasePresenter;
import com.zaldefen.ulifeplus.util.CloudFileDownloadTask;
import com.zaldefen.ulifeplus.util.FileUtils;
import com.zaldefen.ulifeplus.util.TimeUtils;
import com.projectnursery.smartcameraplus.R;

import app.device.task.DeviceConnection;
import debug.log.core.impl.AppLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class SaveVideoPresenter extends BasePresenter<SaveVideoView>
        implements SaveVideoPresenterContract {
    public final String logTag = "CloudSaveVideoPresenter";

    /**
     * SimpleDateFormat pattern appended after the device name in buildFileName; its leading dash
     * separates the two.
     */
    public final String fileNameTimeFormat = "-HHmmss-MM-dd-yyyy";
    public final String timeDisplayFormat = "HH:mm:ss yyyy/MM/dd";
    private final String fileExtension = ".mp4";
    /**
     * Cap on totalTime in seconds: 600 for cloud saves, lowered to 30 by setExtraInfo for the TF
     * stream.
     */
    private int maxTotalTime = 600;
    /**
     * The selected duration is minute * 60 + second, so the defaults give 30 seconds.
     */
    private int minute = 0;
    private int second = 30;
    /**
     * Seconds from indicateTime to the event end, capped by computeTotalTime; it bounds both
     * wheels.
     */
    private int totalTime = 0;
    /**
     * When false, setExtraInfo replaces the intent's indicate time with the start of the first
     * clip or of the camera event.
     */
    protected boolean indicateAtStart = true;

    private int backPlayMode;
    /**
     * Times in seconds, as buildTimeText multiplies indicateTime by 1000 to build a Date.
     */
    private long indicateTime;
    private long cameraEventStartTime;
    private long cameraEventEndTime;

    private Device.SubDevice subDevice;
    private List<CloudPlayInfo> cloudPlayInfoList;

    private StreamPlayer tfRecordStream;
    private DeviceConnection connection;
    private Device device3;

    private CloudFileDownloadTask downloader;
    /**
     * Successful clip downloads in the current run; DownloadFileCallback increments it and
     * downloadFile resets it.
     */
    int downloadedCount = 0;
    /**
     * Merged temp.mp4 from the last cloud save; releaseResources deletes it.
     */
    private File tempFile;
    /**
     * Package-visible so that TfRecordPlayerCallback can report the result against it.
     */
    File saveFile;
    private PlayerControl recordPlayer;


    @Override
    public void onDevResult(String cmd, DevResult devResult) {
    }

    @Override
    public void onResult(PlatResult platResult) {
    }

    /**
     * Mode 0 expects EXTRA_CLOUD_PLAY_INFO to hold a JSON list with at least one clip, because its
     * size and first element are read.
     */
    public void setExtraInfo(Intent intent) {
        backPlayMode = intent.getIntExtra("EXTRA_SAVE_VIDEO_BACKPLAY_MODE", 0);
        indicateTime = intent.getLongExtra("EXTRA_SAVE_VIDEO_INDICATE_TIME", 0);
        cameraEventStartTime = intent.getLongExtra("EXTRA_SAVE_VIDEO_CAMERA_EVENT_START_TIME", 0);
        cameraEventEndTime = intent.getLongExtra("EXTRA_SAVE_VIDEO_CAMERA_EVENT_END_TIME", 20);
        device3 = DeviceManager.getInstance().getDevice(deviceId);

        AppLogger.log(logTag, "setExtraInfo >>> mBackPlayMode=" + backPlayMode + " >>> mIndicateTime=" + indicateTime
                + " >>> mCameraEventStartTime=" + cameraEventStartTime + " >>> mCameraEventEndTime=" + cameraEventEndTime
                + " >>> mTotalTime=" + totalTime);
        if (backPlayMode == 0) {
            String jsonStr = intent.getStringExtra("EXTRA_CLOUD_PLAY_INFO");
            Gson gson = new Gson();
            cloudPlayInfoList = gson.fromJson(jsonStr, new CloudPlayInfoListToken(this).getType());
            AppLogger.log(logTag, "setExtraInfo >>> mCloudPlayInfoList.size()=" + cloudPlayInfoList.size());

            //unless indicateAtStart is set, start from the beginning of the first cloud clip
            if (!indicateAtStart)
                indicateTime = cloudPlayInfoList.get(0).getStartTime();
        } else {
            // Other modes read the device's TF record: the sub-device for the channel, a 30-second
            // cap and a stream player set to TFRecStream.
            subDevice = device3.findSubDeviceByChannel(decChannel);
            if (!indicateAtStart)
                indicateTime = cameraEventStartTime;

            maxTotalTime = 30;
            tfRecordStream = new TfRecordPlayerCallback(this, device3.productType);
            tfRecordStream.setStreamMode(PlayerView.StreamType.TFRecStream);
        }
        // Example: indicate time 1000 and event end 1700 give 700 seconds, which computeTotalTime
        // cuts to 600 for cloud or 30 for TF.
        totalTime = (int) (cameraEventEndTime - indicateTime);
        computeTotalTime();
    }


    /**
     * An empty name only shows a toast. Otherwise the target is name.mp4 in the save directory,
     * any old copy is deleted, and the wheel duration is passed on.
     */
    public void saveVideo(String saveName) {
        AppLogger.log(logTag, "saveVideo >>> saveName=" + saveName);
        if (TextUtils.isEmpty(saveName)) {
            showShortToast(activity.getString(R.string.title_name_is_empty_notice));
            return;
        }
        showScanSuccess();

        AppLogger.log(logTag, "saveVideo >>> mBackPlayMode=" + backPlayMode);
        saveFile = new File(FileUtils.getSaveDir(UlifeplusApp.instance.userInfo.userName, deviceId).getAbsolutePath()
                + File.separator + saveName + fileExtension);
        final int saveTime = minute * 60 + second;
        if (saveFile != null)
            FileUtils.deleteFile(saveFile);

        // Cloud path: a running download is cancelled and the conversion player stopped before the
        // new download starts.
        if (backPlayMode == 0) {
            if (downloader != null)
                downloader.cancel();
            if (recordPlayer != null)
                recordPlayer.stop();
            downloadFile(saveFile, saveTime);
        } else {
            // TF path: the live connection is opened on the first save and reused by later ones;
            // detachView stops it.
            if (connection == null) {
                connection = device3.getConnection();
                int curSecond = (int) (System.currentTimeMillis() / 1000);
                // Whole-hour offset from UTC plus 24; for example, UTC+8 gives 32 and UTC-5 gives
                // 19.
                int localTimeZoneCode = TimeZone.getDefault().getRawOffset() / 1000 / 3600 + 24;
                connection.startLive(decChannel, 4, device3.getStreamPsw(), curSecond, localTimeZoneCode, tfRecordStream);
            }
            // The stream is started and pointed at the save file before controlRecordPlay asks the
            // device to play from indicateTime.
            tfRecordStream.startVideo();
            tfRecordStream.setFilePath(saveFile.getAbsolutePath(), 1);
            // The fourth argument is 1 for productType 2 and the selected duration otherwise; with
            // no sub-device an empty id is sent.
            if (device3.productType == 2) {
                device.controlRecordPlay(decChannel, (int) indicateTime, 2, 1, (subDevice != null ? subDevice.subId : ""));
            } else {
                device.controlRecordPlay(decChannel, (int) indicateTime, 2, saveTime, (subDevice == null ? "" : subDevice.subId));
            }
        }
    }

    /**
     * After this, the second wheel must be reloaded, as MinuteWheelListener does, so that the
     * seconds fit the new minute.
     */
    public void setMinute(String s) {
        minute = Integer.parseInt(s);
    }

    /**
     * Also refreshes the duration text; for example, minute 1 and second 5 show 01:05.
     */
    public void setSecond(String s) {
        second = Integer.parseInt(s);
        view.showTimeText(formatTime());
    }

    /**
     * Example: cloud mode, device Cam and 1 min 30 s give CLOUD-Cam-HHmmss-MM-dd-yyyy-90S with the
     * time fields taken from indicateTime. Without a device, the old_device string is used as the
     * name.
     */
    public String buildFileName() {
        StringBuilder sb = new StringBuilder();
        sb.append((backPlayMode == 0) ? "CLOUD" : "TF").append("-")
                .append(device3 != null ? device3.deviceName : activity.getString(R.string.old_device))
                .append(TimeUtils.formatDate(new Date(indicateTime * 1000), new SimpleDateFormat(fileNameTimeFormat)))
                .append("-").append(minute * 60 + second).append("S");
        return sb.toString();
    }

    public String buildTimeText() {
        return TimeUtils.formatDate(new Date(indicateTime * 1000), new SimpleDateFormat(timeDisplayFormat));
    }

    /**
     * Minutes run from 0 to min(totalTime / 60, 10). Seconds start at 1 when minute is 0, so that
     * a zero duration cannot be picked, and stop before min(totalTime + 1, 60). Example: totalTime
     * 30 with minute 0 gives minutes [0] and seconds 1 to 30.
     */
    public synchronized void loadDefaultWheelViewData() {
        int maxMinute = Math.min(totalTime / 60, 10);
        List<String> minuteList = new ArrayList<>();
        List<String> secondList = new ArrayList<>();

        AppLogger.log(logTag, "loadDefaultWheelViewData >>> maxMinute=" + maxMinute);
        for (int i = 0; i <= maxMinute; i++) {
            minuteList.add(String.valueOf(i));
        }

        int minSecond = (minute == 0) ? 1 : 0;
        int maxSecond = Math.min(totalTime + 1, 60);

        // An otherwise empty range is widened to one item; for example, totalTime 0 gives bounds 1
        // and 1, so only 1 is listed.
        if (minSecond == maxSecond)
            maxSecond++;
        AppLogger.log(logTag, "loadDefaultWheelViewData >>> minSecond=" + minSecond + " >>> maxSecond=" + maxSecond);
        for (int i = minSecond; i < maxSecond; i++) {
            secondList.add(String.valueOf(i));
        }
        ((SaveVideoView) view).updateWheelViews(minuteList, secondList, minuteList.indexOf(String.valueOf(minute)), secondList.indexOf(String.valueOf(second)));
        view.showTimeText(formatTime());
    }

    /**
     * Only the cloud path holds a downloader, player and temp file; the TF stream is stopped in
     * detachView instead.
     */
    public void releaseResources() {
        if (backPlayMode == 0) {
            if (downloader != null) {
                downloader.cancel();
            }
            if (recordPlayer != null)
                recordPlayer.release();
            if (tempFile != null) {
                FileUtils.deleteFile(tempFile);
            }
        }
    }

    /**
     * Rebuilds the second wheel for the minute just set and resets second to its first value.
     * Example: totalTime 90 with minute 1 gives seconds 0 to 30, while minute 0 gives 1 to 59.
     */
    public synchronized void reloadSecondWheelViewData() {
        int minSecond = 0;
        int maxSecond = Math.min(totalTime + 1 - minute * 60, 60);
        minSecond = (minute == 0) ? 1 : minSecond;
        second = minSecond;
        List<String> secondList = new ArrayList<>();

        if (minSecond == maxSecond)
            maxSecond++;

        AppLogger.log(logTag, "reloadSecondWheelViewData >>> minSecond=" + minSecond + " >>> maxSecond=" + maxSecond);
        for (int i = minSecond; i < maxSecond; i++) {
            secondList.add(String.valueOf(i));
        }
        ((SaveVideoView) view).updateSecondWheel(secondList, secondList.indexOf(String.valueOf(second)));
        AppLogger.log("setDataToSecondWheelView", "second=" + formatTime());
        view.showTimeText(formatTime());

    }

    /**
     * On the TF path the device stream is stopped before the base presenter detaches; a connection
     * exists only once a save has started.
     */
    @Override
    public void detachView() {
        if (backPlayMode != 0) {
            if (connection != null)
                connection.stopStreaming(decChannel, 4, tfRecordStream);
            tfRecordStream.stop();
        }
        super.detachView();
    }

    /**
     * Takes clips from the head of the list up to the first one whose end lies at least totalTime
     * seconds past indicateTime, or all clips if none does. Example: indicateTime 100, clips
     * ending at 160, 220 and 280, and totalTime 90 take the first two, since 220 - 100 = 120 >=
     * 90.
     */
    private void downloadFile(File saveFile, final int totalTime) {
        // Reset here so that DownloadFileCallback counts only this run's clips.
        downloadedCount = 0;
        //find how many clips from the start are needed to cover the selected duration
        AppLogger.log(logTag, "downloadFile >>> mCloudPlayInfoList.size()=" + cloudPlayInfoList.size());
        AppLogger.log(logTag, "downloadFile >>> mIndicateTime=" + indicateTime);
        AppLogger.log(logTag, "downloadFile >>> totalTime=" + totalTime);
        int index = cloudPlayInfoList.size();
        for (int i = 0; i < cloudPlayInfoList.size(); i++) {
            CloudPlayInfo cloudPlayInfo = cloudPlayInfoList.get(i);
            AppLogger.log(logTag, "downloadFile >>> cloudPlayInfo.getStartTime()=" + cloudPlayInfo.getStartTime()
                    + " >>> cloudPlayInfo.getEndTime()=" + cloudPlayInfo.getEndTime());
            AppLogger.log(logTag, "downloadFile >>> (cloudPlayInfo.getEndTime() - mIndicateTime)=" + (cloudPlayInfo.getEndTime() - indicateTime));
            if ((cloudPlayInfo.getEndTime() - indicateTime) >= totalTime) {
                index = i + 1;
                break;
            }
        }
        AppLogger.log(logTag, "downloadFile >>> index=" + index + " >>> mCloudPlayInfoList.size()=" + cloudPlayInfoList.size());
        // subList is a view of the clip list; the downloader and the callback share this same
        // view, so the merge waits for exactly its size.
        final List<CloudPlayInfo> subCloudPlayInfoList = cloudPlayInfoList.subList(0, index);
        AppLogger.log(logTag, "downloadFile >>> totalTime=" + totalTime);
        AppLogger.log(logTag, "downloadFile >>> index=" + index + " >>> ListTotalTime="
                + (subCloudPlayInfoList.get(subCloudPlayInfoList.size() - 1).getEndTime() - subCloudPlayInfoList.get(0).getStartTime()));

        downloader = new CloudFileDownloadTask(null, subCloudPlayInfoList,
                new DownloadFileCallback(this, subCloudPlayInfoList, saveFile, totalTime));
        downloader.start();
    }

    /**
     * according to selected list,
     * merge all data files into a record file, writing data stream via FileOutPutStream
     */
    final void mergeFile(File saveFile, int totalTime, List<CloudPlayInfo> list) {
        // Called by DownloadFileCallback after the last clip is downloaded. The bytes go to
        // temp.mp4 in the video directory, overwriting any earlier one.
        String tempPath = FileUtils.getVideoDir(UlifeplusApp.instance.userInfo.userName, deviceId);
        tempFile = new File(tempPath + File.separator + "temp.mp4");
        AppLogger.log(logTag, "mergeFile >>> saveFile.getAbsolutePath()=" + saveFile.getAbsolutePath());
        AppLogger.log(logTag, "mergeFile >>> mTempFile.getAbsolutePath()=" + tempFile.getAbsolutePath());

        // Where the chosen span starts inside the merged file; for example, indicateTime 130 with
        // the first clip starting at 100 seeks 30 seconds.
        long startOffset = indicateTime - list.get(0).getStartTime();
        int seekTo = (int) startOffset;

        FileOutputStream raf = null;
        try {
            raf = new FileOutputStream(tempFile);
            for (int i = 0; i < list.size(); i++) {
                CloudPlayInfo info = list.get(i);
                File tempFile = new File(info.getFilePath());
                // Clips with no file or an unreadable file are skipped, so the merged file can
                // hold fewer clips than the list.
                if (FileUtils.exists(tempFile)) {
                    byte[] data = readFileBytes(tempFile);
                    if (data != null) {
                        raf.write(data);
                        raf.flush();
                    }
                }
            }

        } catch (FileNotFoundException e) {
            // The partial temp file is removed, so the existence check below reports failure
            // instead of converting.
            FileUtils.deleteFile(tempFile);
            e.printStackTrace();
        } catch (IOException e) {
            FileUtils.deleteFile(tempFile);
            e.printStackTrace();
        } finally {
            try {
                if (raf != null) {
                    raf.close();
                }
            } catch (IOException ioException) {
                ioException.printStackTrace();
            }
        }
        if (FileUtils.exists(tempFile)) {
            //write video
            convertVideo(tempFile, saveFile, seekTo, totalTime);
        } else {
            notifySaveResult(saveFile);
        }
    }

    /**
     * convert the merged temp.mp4 into the save file
     */
    private void convertVideo(File sourceFile, File saveFile, int seekTo, int totalTime) {
        // Any earlier save file is cleared. The player is created once and reused, and
        // RecordFinishCallback receives the save file for reporting.
        FileUtils.deleteFile(saveFile);
        if (recordPlayer == null) {
            recordPlayer = new GosCloudMediaPlayerImpl();
        }
        recordPlayer.setOnRecCallBack(new RecordFinishCallback(this, saveFile));
        AppLogger.log(logTag, "convertVideo >>> seekTo=" + seekTo);
        AppLogger.log(logTag, "convertVideo >>> totalTime=" + totalTime);
        // Cuts totalTime seconds, starting at seekTo, from the merged source into the save file.
        recordPlayer.startRecord(sourceFile.getAbsolutePath(), saveFile.getAbsolutePath(), seekTo, totalTime);
    }

    /**
     * Called from download, merge and stream callbacks, so the result is posted to the UI thread
     * as a SaveVideoTask.
     */
    void notifySaveResult(File saveFile) {
        activity.runOnUiThread(new SaveVideoTask(this, saveFile));
    }

    /**
     * Reads the whole file into memory in 10240-byte chunks; mergeFile skips a clip when this
     * returns null.
     */
    private byte[] readFileBytes(File file) {
        AppLogger.log(logTag, "getDataFromFile >>> path=" + file.getAbsolutePath());
        byte[] buffer = new byte[10240];
        FileInputStream fis = null;
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            fis = new FileInputStream(file);
            int ch;
            while ((ch = fis.read(buffer)) != -1) {
                baos.write(buffer, 0, ch);
            }
            buffer = baos.toByteArray();
        } catch (IOException e) {
            buffer = null;
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (baos != null) {
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // on failure null is returned
        return buffer;
    }

    /**
     * cap the total time and the selected second
     */
    private void computeTotalTime() {
        // Example: totalTime 700 is cut to 600, and a TF span of 20 seconds with second 30 sets
        // second to 20.
        if (totalTime >= maxTotalTime) {
            totalTime = maxTotalTime;
        }
        second = (totalTime < second) ? totalTime : second;
        AppLogger.log(logTag, "computeTotalTime >>> totalTime >>> " + totalTime);
    }

    /**
     * Zero-pads both fields, so 0 and 5 give 00:05.
     */
    private String formatTime() {
        return String.format("%02d:%02d", minute, second);
    }

}
