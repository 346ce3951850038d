/*
 * Presents recorded-video playback for one camera from one of two sources. Source 0 is the cloud:
 * replies from cameraManager arrive in handlePlatformResult. Source 1 is the device's TF card:
 * replies from DeviceCommander arrive in onDevResult. Both sources set up through a chain of
 * requests. The cloud chain fetches menu info, then OSS info, then builds a day list, then loads
 * the selected day's alarm videos and stream URLs for CloudPlayController. The card chain fetches
 * the month file list, then the day list, then paged recording and alarm lists that are aligned
 * and sorted for the timeline. Both paths share dayTimeList, the search range set by selectDay and
 * the event lists, and all times are epoch seconds. loadBackPlayData must set the play source
 * first, because each result handler drops results for the other source.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ArrayAdapter;

import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetAllAlarmListResult;
import com.obravia.platform.device.result.GetAllRecordListResult;
import com.obravia.platform.device.result.GetFileForMonthResult;
import com.obravia.platform.device.result.GetRefreshAlarmRecordListResult;
import com.obravia.platform.device.result.GetRefreshOldestTimeResult;
import com.obravia.platform.device.result.GetRefreshRecordListResult;
import com.obravia.platform.device.result.SetLocalStoreCfgResult;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.core.DeviceCommander;
import com.zaldefen.ulifeplus.cloud.model.AlarmVideoEventsRequest;
import com.zaldefen.ulifeplus.cloud.model.CloudSetMenuInfoRequest;
import com.zaldefen.ulifeplus.cloud.model.CloudStreamUrlListRequest;
import com.zaldefen.ulifeplus.cloud.model.OssInfoRequest;
import com.zaldefen.ulifeplus.cloud.model.QueryOrderRequest;
import com.zaldefen.ulifeplus.data.cloud.entity.AlarmEvent;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudPlayInfo;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudSetMenuInfo;
import com.zaldefen.ulifeplus.data.cloud.entity.DayTime;
import com.zaldefen.ulifeplus.data.cloud.entity.NormalVideoEvent;
import com.zaldefen.ulifeplus.data.cloud.entity.OssInfo;
import com.zaldefen.ulifeplus.entity.CloudPlayController;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.mvp.BasePresenter;
import com.zaldefen.ulifeplus.ui.cloud.play.savevideo.SaveVideoActivity;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.util.DeviceEventFactory;
import com.zaldefen.ulifeplus.util.FileUtils;
import com.zaldefen.ulifeplus.util.TimeUtils;
import com.zaldefen.ulifeplus.views.timeline.model.AlarmType;
import com.zaldefen.ulifeplus.views.timeline.model.CameraEvent;
import com.projectnursery.smartcameraplus.R;
import debug.log.core.impl.AppLogger;
import app.net.request.PlatResult;
import app.cloud.sdk.device.entity.FileForMonth;
import app.device.task.RecordInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class CloudPlayPresenter extends BasePresenter<CloudPlayView> implements PlayView {
    private final String tag = "CloudPlayPresenter";
    private final String dateTimePattern = "yyyy-MM-dd_HH-mm-ss";
    public boolean fullScreen;
    public boolean silent;
    /**
     * Device record looked up by setDevice; null when the id is unknown, and in that case
     * setDevice returns without replacing the DeviceCommander.
     */
    protected Device device2;
    /**
     * Set only for multi-split devices. Its subId is appended to the uid of cloud requests after a
     * path separator and is passed as the sub id on device commands; without it an empty string is
     * passed.
     */
    protected Device.SubDevice subDevice;
    /**
     * Path of preview.jpg in the cloud cache, computed once by loadBackPlayData. It goes to
     * CloudPlayController and, during card seeks, to view.setDeviceUid.
     */
    protected String previewPath;
    protected Dialog notWifiDialog;
    public boolean cloudAvailable = true;
    /**
     * Card recordings for the selected range. getAllRecordList fills it page by page, and
     * getRefreshRecordList replaces it.
     */
    private List<CameraEvent> normalEventList = new ArrayList();
    /**
     * Card alarm events, filled page by page from getAllAlarmList or replaced by
     * getRefreshAlarmRecordList.
     */
    private List<CameraEvent> alarmEventList = new ArrayList();
    /**
     * Cloud alarm videos. It is cleared before each full or by-time query and then filled from the
     * reply.
     */
    private List<CameraEvent> backPlayEventList = new ArrayList();
    /**
     * Selectable days, rebuilt in place by buildDayTimeList. Spinner position i matches index i
     * here, which selectDay and checkDaySelection rely on.
     */
    private List<DayTime> dayTimeList = new ArrayList();
    /**
     * Days with recordings, as reported by the card's getFileForMonth reply; read only for play
     * source 1.
     */
    private List<FileForMonth.MonthEventEntry> fileForMonthList = new ArrayList();
    private CloudPlayController cloudPlayController;
    private CloudSetMenuInfo cloudSetMenuInfo;
    private String savePath;
    /**
     * Timeline position in epoch seconds, recorded by handleEvent. Save-video and card playback
     * start from it.
     */
    private long indicateTime;
    /**
     * Bounds of the selected day, -1 until selectDay runs. The cloud and card list queries both
     * use them.
     */
    private long searchStartTime = -1;
    private long searchEndTime = -1;
    /**
     * End of the last entry in backPlayEventList. A stream URL list ending later than this
     * triggers a reload of the event list.
     */
    private long backPlayEndTime;
    /**
     * Shared formatter whose pattern changes per use, so every caller applies its own pattern
     * before formatting.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat();
    /**
     * Set by setPaused. Most request methods and handlePlatformResult return early while it is
     * true.
     */
    private boolean paused = false;
    /**
     * Play source: -1 until loadBackPlayData runs, then 0 for cloud or 1 for card.
     */
    private int playMode = -1;
    /**
     * Mode mirrored in the view's spinner; handleEvent switches it to 2 and startPlayback to 3.
     */
    private int backPlayMode = 2;
    protected boolean cloudServiceValid = true;
    protected boolean cloudPurchased = false;
    protected boolean autoSwitchMode = true;
    protected boolean cloudServiceExpired = false;
    /**
     * -1 means no expiry boundary. updateDaySpinner clears it with a toast when it lies before the
     * last listed day, and the getFileForMonth error path resets it.
     */
    protected long expiredFileTime = -1;
    /**
     * Totals the device reports in an empty page of the record or alarm list. They stay -1 until
     * that page arrives, so completion is never declared before the total is known.
     */
    private int normalEventListSize = -1;
    private int alarmEventListSize = -1;
    protected boolean sdCardFormatted = false;
    protected boolean monthQueryPending = false;

    /**
     * Maps Motion, Temp and Sound to their icons; any other type yields null, so the preview shows
     * no icon.
     */
    private Drawable getEventDrawable(AlarmType alarmType) {
        int resId = -1;
        switch (alarmType) {
            case Motion:
                resId = R.drawable.ic_cloud_alarm_motion;
                break;
            case Temp:
                resId = R.drawable.ic_cloud_alarm_temp;
                break;
            case Sound:
                resId = R.drawable.ic_cloud_alarm_sound;
                break;

        }
        return resId != -1 ? activity.getResources().getDrawable(resId) : null;
    }

    /**
     * Produces labels in list order, which keeps spinner positions aligned with dayTimeList
     * indices.
     */
    private List<String> getDayTimeStrings(List<DayTime> dayTimes) {
        List<String> dates = new ArrayList<>();
        for (DayTime dayTime : dayTimes) {
            dates.add(dayTime.getFormatTime());
        }
        return dates;
    }

    /**
     * Routes each cloud reply by command. On success it advances the setup chain or feeds lists
     * and URLs to the view and controller. On failure it retries, hides progress or marks the
     * cloud service invalid.
     */
    private void handlePlatformResult(PlatResult platResult) {
        // Drops everything while paused, detached, or when the card is the play source, so late
        // cloud replies cannot affect card playback.
        if (paused || this.view == null || getPlaySource() != 0)
            return;
        AppLogger.d("CloudPlayPresenter", "OnPlatformEvent >>> platResult.getResponseCode()=" + platResult.getResponseCode());
        if (platResult.getResponseCode() == 0) {
            if (platResult.getPlatCmd() == PlatResult.PlatCmd.getCloudSetMenuInfo) {
                CloudSetMenuInfoRequest result = (CloudSetMenuInfoRequest) platResult;
                // Replies carry the tag sent by requestCloudSetMenuInfo, and menu info requested
                // under any other tag is ignored.
                if (!result.getTag().equals("CloudPlayPresenter"))
                    return;
                cloudSetMenuInfo = result.getCloudSetMenuInfo();
                // The service counts as usable only with a positive data life and non-empty start
                // and expiry times. It then moves on to fetch OSS info through onPlaybackFinished;
                // otherwise an error toast is shown.
                if (cloudSetMenuInfo != null && cloudSetMenuInfo.getDateLife() > 0 && !TextUtils.isEmpty(cloudSetMenuInfo.getStartTime()) && !TextUtils.isEmpty(cloudSetMenuInfo.getDataExpiredTime())) {
                    AppLogger.d("CloudPlayPresenter", "OnPlatformEvent >>> mCloudSetMenuInfo=" + cloudSetMenuInfo);
                    cloudSetMenuInfo.getTimeStamp();
                    cloudSetMenuInfo.getServiceInvalidTime();
                    onPlaybackFinished();

                } else {
                    showShortToast((CharSequence) activity.getString(R.string.error_code_80001));
                    showScanProgress();
                }
            } else if (platResult.getPlatCmd() == PlatResult.PlatCmd.getCloudOssInfo) {
                AppLogger.d("CloudPlayPresenter", "OnPlatformEvent >>> getCloudOssInfo >>> mCloudSetMenuInfo=" + cloudSetMenuInfo);
                // buildDayTimeList reads the service start time from the menu info. OSS info that
                // arrives before the menu info is therefore dropped.
                if (cloudSetMenuInfo == null)
                    return;
                OssInfo ossData = ((OssInfoRequest) platResult).getOssInfo();
                // A missing OSS payload causes the OSS info to be requested again.
                if (null == ossData) {
                    onPlaybackFinished();
                    return;
                }
                AppLogger.d("CloudPlayPresenter", "OnPlatformEvent >>> ossInfo=" + ossData);
                // Checked before setOssData, so the day list is built only the first time the
                // controller gets a client, not on every later OSS reply.
                boolean needFresh = (null == cloudPlayController.getOSSClient());
                cloudPlayController.setOssData(activity.getApplicationContext(), ossData);
                if (needFresh) {
                    List<DayTime> dayTimes = buildDayTimeList(System.currentTimeMillis() / 1000);
                    updateDaySpinner(dayTimes);
                }
                showScanProgress();
            } else if (platResult.getPlatCmd() == PlatResult.PlatCmd.getAllCloudAlarmVideoList) {
                AlarmVideoEventsRequest cloudAlarmVideoListResult = (AlarmVideoEventsRequest) platResult;
                // Adds to backPlayEventList, which queryPlaybackFiles cleared before the request,
                // and replaces the timeline with the result.
                backPlayEventList.addAll(cloudAlarmVideoListResult.getAlarmEvents());
                ((CloudPlayView) this.view).updateRecordList(backPlayEventList, null);
                if (!backPlayEventList.isEmpty()) {
                    backPlayEndTime = backPlayEventList.get(backPlayEventList.size() - 1).getEndTime();
                }
                AppLogger.d("CloudPlayPresenter", "OnPlatformEvent >>> mBackPlayDateList.size()=" + dayTimeList.size() + " >>> mNormalEventList.size()=" + normalEventList.size() + " >>> mAlarmEventList.size()=" + alarmEventList.size());
                showScanProgress();
            } else if (platResult.getPlatCmd() == PlatResult.PlatCmd.getCloudAlarmVideoListByTime) {
                AlarmVideoEventsRequest cloudAlarmVideoListResult = (AlarmVideoEventsRequest) platResult;
                // By-time results come after requestBackPlayList cleared the list, and they go to
                // appendRecordList instead of updateRecordList.
                backPlayEventList.addAll(cloudAlarmVideoListResult.getAlarmEvents());
                ((CloudPlayView) this.view).appendRecordList(backPlayEventList, null);
                if (!backPlayEventList.isEmpty()) {
                    backPlayEndTime = backPlayEventList.get(backPlayEventList.size() - 1).getEndTime();
                }
            } else if (platResult.getPlatCmd() == PlatResult.PlatCmd.getCloudStreamUrlList) {
                CloudStreamUrlListRequest cloudStreamUrlResult = (CloudStreamUrlListRequest) platResult;
                List<CloudPlayInfo> cloudPlayInfoList = cloudStreamUrlResult.getPlayInfos();
                // Stream type 2 serves clip saving. The controller turns the list into a play info
                // string that opens SaveVideoActivity, or a toast says the clip cannot be cut;
                // nothing is passed to the player.
                if (cloudStreamUrlResult.getStreamType() == 2) {
                    showScanProgress();
                    String playInfo = cloudPlayController.getPlayInfo(cloudPlayInfoList);
                    if (!TextUtils.isEmpty(playInfo))
                        SaveVideoActivity.start(activity, deviceId, decChannel, getPlaySource(), cloudStreamUrlResult.getStartTime(), 0, cloudStreamUrlResult.getEndTime(), playInfo);
                    else
                        showShortToast((CharSequence) activity.getString(R.string.cloud_play_cannot_cutvideo_tip));
                    return;
                }
                // An empty type 1 list only tells the controller it may return to the current
                // time.
                if (cloudPlayInfoList.isEmpty() && cloudStreamUrlResult.getStreamType() == 1) {
                    cloudPlayController.setCanBackCurrentTime();
                    return;
                }
                AppLogger.d("CloudPlayPresenter", "OnPlatformEvent >>> cloudPlayInfoList.isEmpty()=" + cloudPlayInfoList.isEmpty());
                if (!cloudPlayInfoList.isEmpty()) {
                    // Compares the end time of the last entry with backPlayEndTime. If it ends
                    // later, the alarm list is reloaded from the view's selected time so the
                    // timeline covers what will play.
                    CloudPlayInfo cloudPlayInfo = cloudPlayInfoList.get(cloudPlayInfoList.size() - 1);
                    //最后一个视频的结束时间,可能超出了 backPlayEventList的范围
                    if (cloudPlayInfo.getEndTime() > backPlayEndTime) {
                        requestBackPlayList(view.getSelectedTime());
                    }
                }
                // Hands the URLs to the controller with the stream type and the request's start
                // time.
                cloudPlayController.addPlayInfoList(cloudPlayInfoList, cloudStreamUrlResult.getStreamType(), cloudStreamUrlResult.getStartTime());
            } else if (platResult.getPlatCmd() == PlatResult.PlatCmd.queryOrder) {
                QueryOrderRequest queryOrderRequest = (QueryOrderRequest) platResult;
                // Status "1" marks the order as purchased; any other status leaves cloudPurchased
                // as it was.
                if ("1".equals(queryOrderRequest.status)) {
                    cloudPurchased = true;
                }
            } else if (platResult.getPlatCmd() == PlatResult.PlatCmd.paymentFree) {
                if (platResult.getResponseCode() == 0) {
                    cloudPurchased = true;
                }
            }
        } else if (platResult.getPlatCmd() == PlatResult.PlatCmd.getCloudOssInfo) {
            onPlaybackFinished();
        } else if (platResult.getPlatCmd() == PlatResult.PlatCmd.getAllCloudAlarmVideoList || platResult.getPlatCmd() == PlatResult.PlatCmd.getCloudAlarmVideoListByTime) {
            showScanProgress();
        } else if (platResult.getPlatCmd() == PlatResult.PlatCmd.getCloudSetMenuInfo) {
            showScanProgress();
            if (!((CloudSetMenuInfoRequest) platResult).getTag().equals("CloudPlayPresenter"))
                return;
            // Only codes 1200 and 1204 go on; their tips show only when cloudServiceExpired is
            // set. Any other code returns here, leaving cloudServiceValid true.
            if (platResult.getResponseCode() == 1200) {
                if (cloudServiceExpired)
                    view.setPlayMode(R.string.cloud_play_expiration_of_cloud_storage_service_tip);
            } else if (platResult.getResponseCode() == 1204) {
                if (cloudServiceExpired)
                    view.setPlayMode(R.string.cloud_play_not_purchase_cloud_service_tip);
            } else {
                return;
            }
            // Marks the cloud invalid. It calls view.setOrientation(1) if the device supports TF
            // and either the service has not expired or an expiry boundary exists; otherwise it
            // stops the loading spinner.
            cloudServiceValid = false;
            if (device2.isSupportTF && (!cloudServiceExpired || expiredFileTime != -1)) {
                view.setOrientation(1);
            } else {
                view.stopLoading();
            }

        } else if (platResult.getPlatCmd() == PlatResult.PlatCmd.getCloudStreamUrlList) {
            showScanProgress();
            CloudStreamUrlListRequest cloudStreamUrlResult = (CloudStreamUrlListRequest) platResult;
            // Type 2 failures are dropped. Other stream types are retried with the same range
            // through onPlaybackPosition.
            if (cloudStreamUrlResult.getStreamType() == 2) {
                return;
            }
            onPlaybackPosition(cloudStreamUrlResult.getStreamType(), cloudStreamUrlResult.getStartTime(), cloudStreamUrlResult.getEndTime());
        }
    }

    /**
     * Precondition: dayTimes must be non-empty, since its last entry is read while expiredFileTime
     * is set. A fresh spinner adapter is built from the labels on each call.
     */
    private void updateDaySpinner(List<DayTime> dayTimes) {
        if (expiredFileTime != -1) {
            // Example: if the last listed day starts at 1,000,000 and expiredFileTime is 900,000,
            // the boundary resets to -1 and the expired-file toast appears.
            if (expiredFileTime < dayTimes.get(dayTimes.size() - 1).getStartTime()) {
                expiredFileTime = -1;
                showShortToast((CharSequence) activity.getString(R.string.the_video_file_has_expired));
            }
        }

        ArrayAdapter<String> dayTimeAdaper = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item);
        dayTimeAdaper.setDropDownViewResource(R.layout.layout_spinner_drop_down);
        dayTimeAdaper.addAll(getDayTimeStrings(dayTimes));
        ((CloudPlayView) view).setDeviceAdapter(dayTimeAdaper);
    }

    /**
     * Natural-order sort, skipped for null lists or lists with fewer than two elements.
     */
    private <T extends Comparable<? super T>> void sortList(List<T> list) {
        if (list != null && list.size() > 1)
            Collections.sort(list);
    }

    /**
     * Rebuilds and returns the shared dayTimeList itself, not a copy, from an epoch-second time.
     * It switches dateFormat to yyyy-MM-dd for the labels.
     */
    private List<DayTime> buildDayTimeList(long currentTime) {
        dayTimeList.clear();
        dateFormat.applyPattern("yyyy-MM-dd");
        if (getPlaySource() == 0) {
            AppLogger.d("CloudPlayPresenter", "getDayTimeList >>> mCloudSetMenuInfo=" + cloudSetMenuInfo);
            // Both times are cut to local midnight by formatting them as a date string and parsing
            // it back, then converted from milliseconds to seconds.
            long currentDayStartTime = TimeUtils.parseTime("yyyy-MM-dd", dateFormat.format(new Date(currentTime * 1000))) / 1000;
            long serviceDayStartTime = TimeUtils.parseTime("yyyy-MM-dd", dateFormat.format(new Date(cloudSetMenuInfo.getServiceStartTime() * 1000))) / 1000;
            AppLogger.d("CloudPlayPresenter", "getDayTimeList >>> currentDayStartTime=" + currentDayStartTime);
            AppLogger.d("CloudPlayPresenter", "getDayTimeList >>> serviceDayStartTime=" + serviceDayStartTime);
            // Example: a service day start of 1,000,000 and a current day start of 1,259,200
            // differ by 259,200 s, which gives 3 + 1 = 4 days.
            int days = (int) (currentDayStartTime - serviceDayStartTime) / 60 / 60 / 24 + 1;
            AppLogger.d("CloudPlayPresenter", "getDayTimeList >>> days=" + days);
            AppLogger.d("CloudPlayPresenter", "getDayTimeList >>> Math.min(days, mCloudSetMenuInfo.getDateLife())=" + Math.min(days, cloudSetMenuInfo.getDateLife()));
            // Newest day first, capped at dateLife + 1 entries. With 4 days and dateLife 7 the
            // loop runs min(4, 8) = 4 times: the current day and the 3 before it.
            for (int i = 0; i < Math.min(days, cloudSetMenuInfo.getDateLife() + 1); i++) {
                long startTime = currentDayStartTime - i * 24 * 60 * 60;
                dayTimeList.add(new DayTime(startTime, startTime + 24 * 60 * 60, dateFormat.format(startTime * 1000)));
            }
        } else if (getPlaySource() == 1) {
            boolean turnToToday = true;
            if (!fileForMonthList.isEmpty()) {
                // Ordered with RecordTimeDescComparator first, so dayTimeList follows that
                // comparator's order.
                Collections.sort(fileForMonthList, new RecordTimeDescComparator(this));
                for (FileForMonth.MonthEventEntry fileForMonth : fileForMonthList) {
                    long startTime = TimeUtils.parseTime("yyyyMMdd", fileForMonth.date) / 1000;
                    long endTime = startTime + 24 * 60 * 60;
                    dayTimeList.add(new DayTime(startTime, endTime, dateFormat.format(startTime * 1000)));
                    // A listed day that ends after the given time already covers that day, so
                    // today is not added again.
                    if (endTime > currentTime) {
                        turnToToday = false;
                    }
                }
            }
            // Otherwise today goes in at index 0. Example: for a time on day D with entries only
            // for D-1 and D-3, both end at or before that time, so today is prepended; for source
            // 1 the list is therefore never empty.
            if (turnToToday) {
                long todayStartTime = TimeUtils.parseTime("yyyy-MM-dd", dateFormat.format(new Date(currentTime * 1000))) / 1000;
                dayTimeList.add(0, new DayTime(todayStartTime, todayStartTime + 24 * 60 * 60, dateFormat.format(todayStartTime * 1000)));
            }

        }
        return dayTimeList;
    }

    /**
     * Returns false only when both lists are non-empty and the last recording ends before the last
     * alarm, after sorting by start time. Example: a recording ending at 5,000 and an alarm ending
     * at 5,200 give false. An empty recording list clears the alarms and counts as aligned.
     */
    private boolean checkEventListAligned() {
        if (normalEventList.isEmpty()) {
            alarmEventList.clear();
        } else if (!normalEventList.isEmpty() && !alarmEventList.isEmpty()) {
            AppUtils.sortByStartTime(normalEventList);
            AppUtils.sortByStartTime(alarmEventList);
            CameraEvent lastVideoEvent = normalEventList.get(normalEventList.size() - 1);
            CameraEvent lastAlarmEvent = alarmEventList.get(alarmEventList.size() - 1);
            if (lastVideoEvent.getEndTime() < lastAlarmEvent.getEndTime()) {
                AppLogger.d("CloudPlayPresenter", "alignList >>> lastVideoEvent=" + lastVideoEvent + " >>> lastAlarmEvent=" + lastAlarmEvent);
                return false;
            }
        }
        return true;
    }

    @Override
    public void detachView() {
        super.detachView();
        if (cloudPlayController != null) {
            cloudPlayController.destroyController();
        }
    }

    @Override
    public void onNetworkStateChanged(int connected) {
        // Only user types 1, 10 and 9 react to network changes; all others ignore them.
        int userType = activity.getResources().getInteger(R.integer.user_type);
        if ((userType == 1 || userType == 10 || userType == 9)) {
            if (connected == 0) {
                // The notice dialog is created once and reused. Back and outside touches cannot
                // dismiss it, so only its confirm button or a later nonzero state closes it.
                if (notWifiDialog == null) {
                    notWifiDialog = new Dialog(activity, R.style.loading_dialog);
                    notWifiDialog.setContentView(R.layout.dialog_not_wifi_notice);
                    notWifiDialog.setCanceledOnTouchOutside(false);
                    notWifiDialog.setCancelable(false);
                    notWifiDialog.findViewById(R.id.btn_confirm).setOnClickListener(new DismissDialogClickListener(this));
                }
                notWifiDialog.show();
            } else {
                if (notWifiDialog != null && notWifiDialog.isShowing())
                    notWifiDialog.dismiss();
            }
        }

    }

    @Override
    public void onPlaybackPosition(int streamType, long startTime, long endTime) {
        AppLogger.d("CloudPlayPresenter", "getPlayFileList >>> startTime=" + startTime + " >>> endTime=" + endTime);
        // Cloud requests address a sub device as deviceId, a path separator, then subId.
        String uid = deviceId + (subDevice == null ? "" : File.separator + subDevice.subId);
        if (streamType != 1 && endTime != -1) {
            cameraManager.getCloudStreamUrlList(uid, streamType, startTime, endTime);
        } else {
            cameraManager.getCloudStreamUrlListByCount(uid, streamType, startTime, 10);
        }
    }

    /**
     * Reloads cloud alarm videos from startTime to one hour past now; for example, a now of
     * 1,700,000,000 gives an end of 1,700,003,600. Ignored while paused or for non-positive times.
     */
    public void requestBackPlayList(long startTime) {
        if (paused || startTime <= 0)
            return;
        long endTime = 60 * 60 + System.currentTimeMillis() / 1000;
        backPlayEventList.clear();
        String uid = deviceId + (subDevice == null ? "" : File.separator + subDevice.subId);
        cameraManager.getCloudAlarmVideoListByTime(uid, startTime, endTime);
    }

    @Override
    public void onResult(PlatResult result) {
        PlatResult.PlatCmd platCmd = result.getPlatCmd();
        int responseCode = result.getResponseCode();
        // A device status notice puts the current device back into the view, and every result,
        // including these, then goes to handlePlatformResult.
        if (PlatResult.PlatCmd.NotifyDeviceStatus == platCmd) {
            if (device2 == null) return;
            this.view.addDevice(device2);
        }

        handlePlatformResult(result);
    }

    @Override
    public void onDevResult(String uid, DevResult devResult) {
        if (this.view == null || getPlaySource() != 1)
            return;
        AppLogger.d("CloudPlayPresenter", "onDevEvent >>> devResult.getResponseCode()=" + devResult.getResponseCode());
        AppLogger.d("CloudPlayPresenter", "onDevEvent >>> devResult.toString()=" + devResult.toString());
        if (devResult.getResponseCode() == 0) {
            if (devResult.getDevCmd() == DevResult.DevCmd.getFileForMonth) {
                showScanProgress();
                List<FileForMonth.MonthEventEntry> eventEntries = ((GetFileForMonthResult) devResult).fileForMoth.entries;
                // The month reply replaces fileForMonthList completely. A null or empty entry list
                // leaves it empty, so the day list holds only today.
                fileForMonthList.clear();
                if (null != eventEntries && !eventEntries.isEmpty()) {
                    fileForMonthList.addAll(eventEntries);
                }
                List<DayTime> dayTimes = buildDayTimeList(System.currentTimeMillis() / 1000);
                updateDaySpinner(dayTimes);
            } else if (devResult.getDevCmd() == DevResult.DevCmd.getAllRecordList) {
                GetAllRecordListResult result = (GetAllRecordListResult) devResult;
                List<RecordInfo> records = result.stInfo;
                // Records arrive in pages; an empty page carries the total count in result.size
                // instead of records.
                if (records.isEmpty()) {
                    normalEventListSize = result.size;
                    AppLogger.d("CloudPlayPresenter", "onDevEvent >>> getAllRecordList >>> mNormalEventListSize=" + normalEventListSize);
                } else
                    for (RecordInfo recordInfo : records) {
                        // Entries missing a start or end are skipped here. Long.parseLong throws
                        // NumberFormatException on any other non-numeric value.
                        if (TextUtils.isEmpty(recordInfo.start) || TextUtils.isEmpty(recordInfo.end))
                            continue;
                        normalEventList.add(new NormalVideoEvent(Long.parseLong(recordInfo.start), Long.parseLong(recordInfo.end)));

                    }
                AppLogger.d("CloudPlayPresenter", "onDevEvent >>> getAllRecordList >>> mNormalEventList.size()=" + normalEventList.size());
                // Example: pages of 50 and 50 followed by an empty page with size 100 reach 100 ==
                // 100, which triggers the alarm query for the same range.
                if (normalEventListSize != -1 && normalEventList.size() == normalEventListSize) {
                    requestTFCardAlarmList();
                }
            } else if (devResult.getDevCmd() == DevResult.DevCmd.getAllAlarmList) {
                GetAllAlarmListResult result = (GetAllAlarmListResult) devResult;
                List<RecordInfo> records = result.stInfo;
                if (records.isEmpty()) {
                    alarmEventListSize = result.size;
                    AppLogger.d("CloudPlayPresenter", "onDevEvent >>> getAllAlarmList >>> mAlarmEventListSize=" + alarmEventListSize);
                } else
                    for (RecordInfo recordInfo : records) {
                        alarmEventList.add(new AlarmEvent(Long.parseLong(recordInfo.start), Long.parseLong(recordInfo.end), recordInfo.type, ""));
                    }
                AppLogger.d("CloudPlayPresenter", "onDevEvent >>> getAllAlarmList >>> mAlarmEventList.size()=" + alarmEventList.size());

                // Waits until the alarm total is known and reached before merging.
                if (alarmEventListSize == -1 || alarmEventList.size() != alarmEventListSize)
                    return;
                AppLogger.d("CloudPlayPresenter", "onDevEvent >>> setEventList >>> mNormalEventList.size()=" + normalEventList.size() + " >>> mAlarmEventList.size()=" + alarmEventList.size());
                // Alignment is checked before the view update, so the view always gets the lists
                // as received. A misaligned result then reloads both lists from the selected time.
                boolean aligned = checkEventListAligned();
                sortList(normalEventList);
                sortList(alarmEventList);
                ((CloudPlayView) this.view).updateRecordList(normalEventList, alarmEventList);
                showScanProgress();
                if (aligned)
                    return;
                clearAndQueryEvents(view.getSelectedTime());
            } else {
                if (devResult.getDevCmd() == DevResult.DevCmd.getRefreshRecordList) {
                    // A refresh replaces the recording list, then asks the card for the oldest
                    // event time starting from the view's play time.
                    normalEventList.clear();
                    GetRefreshRecordListResult result = (GetRefreshRecordListResult) devResult;
                    List<RecordInfo> records = result.stInfo;
                    for (RecordInfo recordInfo : records) {
                        normalEventList.add(new NormalVideoEvent(Long.parseLong(recordInfo.start), Long.parseLong(recordInfo.end)));
                    }
                    AppLogger.d("CloudPlayPresenter", "onDevEvent >>> getRefreshRecordList >>> mNormalEventList.size()=" + normalEventList.size());
                    requestDayRecords(view.getPlayTime());
                    return;
                } else if (devResult.getDevCmd() == DevResult.DevCmd.getRefreshAlarmRecordList) {
                    alarmEventList.clear();
                    GetRefreshAlarmRecordListResult result = (GetRefreshAlarmRecordListResult) devResult;
                    List<RecordInfo> records = result.stInfo;
                    for (RecordInfo recordInfo : records) {
                        alarmEventList.add(new AlarmEvent(Long.parseLong(recordInfo.start), Long.parseLong(recordInfo.end), recordInfo.type, ""));
                    }
                    AppLogger.d("CloudPlayPresenter", "onDevEvent >>> getRefreshAlarmRecordList >>> mAlarmEventList.size()=" + alarmEventList.size());
                    // Refreshed lists that align are appended to the view. Misaligned ones fall
                    // through to clearAndQueryEvents below.
                    if (checkEventListAligned()) {
                        sortList(normalEventList);
                        sortList(alarmEventList);
                        ((CloudPlayView) this.view).appendRecordList(normalEventList, alarmEventList);
                        return;
                    }
                } else if (devResult.getDevCmd() == DevResult.DevCmd.setLocalStoreCfg) {
                    AppLogger.d("CloudPlayPresenter", "onDevEvent >>> setLocalStoreCfg >>> setLocalStoreCfgResult=" + ((SetLocalStoreCfgResult) devResult).toString());
                    return;
                } else if (devResult.getDevCmd() == DevResult.DevCmd.getRefreshOldestTime) {
                    // The oldest time is parsed as epoch seconds and moves the view's play time; a
                    // non-numeric value throws.
                    long oldestEventTime = Long.parseLong(((GetRefreshOldestTimeResult) devResult).oldestTime);

                    AppLogger.d("CloudPlayPresenter", "onDevEvent >>> getRefreshOldestTime >>> oldestEventTime=" + oldestEventTime);
                    view.updatePlayTime(oldestEventTime);
                    return;
                } else if (devResult.getDevCmd() == DevResult.DevCmd.formatDevSdCard) {// SD卡格式化成功
                    sdCardFormatted = true;
                    return;
                } else {
                    return;
                }

                clearAndQueryEvents(view.getSelectedTime());
            }
        } else {
            if (devResult.getDevCmd() == DevResult.DevCmd.getFileForMonth) {
                showScanProgress();
                // Code 3 picks between two notices depending on whether an expiry boundary exists,
                // 2 shows the no-video notice, and 1 toasts the raw result.
                switch (devResult.getResponseCode()) {
                    case 3:
                        if (expiredFileTime == -1)
                            view.setScale(R.string.no_sd_title);
                        else view.setScale(R.string.no_cloud_and_sdcard_notice);
                        break;
                    case 2:
                        view.setScale(R.string.no_video_data);
                        break;

                    case 1:
                        showShortToast((CharSequence) devResult.toString());
                        break;
                }
                // Afterwards the month query counts as finished and the boundary is reset. If the
                // cloud has not expired and the device supports it, view.setOrientation(0) is
                // called when the cloud is valid; otherwise loading stops.
                monthQueryPending = false;
                expiredFileTime = -1;
                if (!cloudServiceExpired && device2.isSuportCloud) {
                    if (cloudServiceValid)
                        view.setOrientation(0);
                    else view.stopLoading();
                }
            } else if (devResult.getDevCmd() == DevResult.DevCmd.getAllRecordList || devResult.getDevCmd() == DevResult.DevCmd.getAllAlarmList) {
                showScanProgress();
            }
        }
    }

    /**
     * Switches to a device id. It looks up the Device, resolves the sub device by decChannel for
     * multi-split devices, and replaces the DeviceCommander, disconnecting the old one before the
     * new one takes this presenter as listener.
     */
    public void setDevice(String uid, boolean isOnline) {
        this.deviceId = uid;
        this.device2 = DeviceManager.getInstance().getDevice(deviceId);
        // Runs before the null check, so the controls are updated even for an unknown id.
        setControlsVisible(isOnline);
        if (device2 == null) return;
        if (device2.isMultiSplit) {
            subDevice = device2.findSubDeviceByChannel(decChannel);
        }
        view.removeDevice(device2);

        if (device != null) {
            device.disconnect();
        }
        if (!TextUtils.isEmpty(deviceId)) {
            device = new DeviceCommander(deviceId);
            device.setListener(this);
        }
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        view.setTalkEnabled(fullScreen);
    }

    /**
     * Records in two steps. A false call picks savePath and starts through
     * view.canPlayDevice(true, …). A true call stops, deletes the file when canPlayDevice(false,
     * …) returns false, and passes the path to FileUtils.scanFile either way. The false call must
     * come first, because the true call uses savePath.
     */
    public void handleSaveVideo(boolean isSaved, boolean isDevicePlay) {
        if (isSaved) {
            if (!view.canPlayDevice(false, savePath, isDevicePlay)) {
                File file = new File(savePath);
                if (file.isFile() && file.exists())
                    file.delete();
            }
            FileUtils.scanFile(activity, savePath);
        } else {
            savePath = FileUtils.getVideoSavePath(UlifeplusApp.instance.userInfo.userName, deviceId);
            view.canPlayDevice(true, savePath, isDevicePlay);
        }
    }

    /**
     * Reacts to a timeline move. A user move to live time stops playback. A user move elsewhere
     * with a recording shows its time and icon, then seeks. A user move elsewhere without one
     * toasts no-video and stops playback. A move not from the user only records the time.
     */
    public void handleEvent(boolean isFromUser, boolean isSystemCurrentTime, int position, long currentTime, long startTime, long duration, CameraEvent eventNormal, CameraEvent eventAlarm) {
        if (view == null) {
            return;
        }

        // A drag to live time with autoSwitchMode on switches the spinner mode to 2 unless it is
        // already 2.
        if (isFromUser && isSystemCurrentTime && autoSwitchMode) {
            if (getBackPlayMode() != 2) {
                setPlayMode(2);
                view.setSpinnerPosition(getBackPlayMode());
            }
        }
        setIndicateTime(currentTime);
        AppLogger.d("CloudPlayPresenter", "handleEvent >>> fromUser=" + isFromUser
                + " isSystemCurrentTime=" + isSystemCurrentTime + " position=" + position
                + " currentIndicateTime=" + currentTime + " scaleStartTime=" + startTime
                + " longScaleTimeDuration=" + duration);
        if (!isSystemCurrentTime && isFromUser) {
            if (eventNormal != null) {
                AppLogger.d("CloudPlayPresenter", "handleEvent >>> " + eventNormal.toString());
                // The pattern is applied here because dateFormat is shared with buildDayTimeList.
                dateFormat.applyPattern("HH:mm:ss");
                String eventTime = dateFormat.format(new Date(currentTime * 1000));
                Drawable eventDrawable = null;
                // Cloud events carry their own type. Card playback takes the icon from the
                // overlapping alarm event, cast to AlarmEvent.
                if (getPlaySource() == 0) {
                    if (eventNormal != null) {
                        AlarmType eventType = eventNormal.getEventType();
                        eventDrawable = getEventDrawable(eventType);
                    }
                } else if (getPlaySource() == 1) {
                    if (eventAlarm != null) {
                        AlarmType eventType = ((AlarmEvent) eventAlarm).getEventType();
                        eventDrawable = getEventDrawable(eventType);
                    }
                }
                view.setPreviewImage(eventTime, eventDrawable);
                seekPlaybackTo(currentTime);
                return;
            }
            showShortToast((CharSequence) activity.getString(R.string.no_video_data));
        } else if (!isSystemCurrentTime || !isFromUser) {
            return;
        }
        view.stopPlayback();
    }

    /**
     * Returns true when the day list or the selected day changes. While following live time past
     * playEndTime, it rebuilds the list and returns true. Otherwise, at the end of the first day
     * (position 0), it rebuilds and returns false; failing that, it finds the day holding
     * currentTime and reports "Date_Changed" if that day differs from the selection.
     */
    public boolean checkDaySelection(boolean cisCurrentTime, long currentTime, long playEndTime, int currentDayPosition) {
        if (view == null) return false;
        AppLogger.d("CloudPlayPresenter", "cisCurrentTime=" + cisCurrentTime + " >>> currentIndicateTime=" + currentTime +
                " >>> endTime=" + playEndTime + " >>> selectedDayNum=" + currentDayPosition);
        if (cisCurrentTime && currentTime >= playEndTime) {
            // Example: if the selected day ends at E and currentTime reaches E, the list is built
            // from E + 1, one second inside the following day.
            List<DayTime> dayTimes = buildDayTimeList(currentTime + 1);
            ((CloudPlayView) view).setDateList(getDayTimeStrings(dayTimes), true);
            return true;
        }
        if (!cisCurrentTime) {
            if (currentTime >= playEndTime && currentDayPosition == 0) {
                List<DayTime> dayTimes = buildDayTimeList(playEndTime + 1);
                ((CloudPlayView) view).setDateList(getDayTimeStrings(dayTimes), false);
                return false;
            }
            // Scans from the last index; a time that falls in no listed day returns false.
            for (int i = dayTimeList.size() - 1; i >= 0; i--) {
                DayTime dayTime = dayTimeList.get(i);
                if (currentTime >= dayTime.getStartTime() && currentTime < dayTime.getEndTime()) {
                    if (i != currentDayPosition) {
                        view.showStatus(i, "Date_Changed");
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void onPlaybackFinished() {
        cameraManager.getCloudOssInfo(deviceId);
    }

    /**
     * Entry point for a source: 0 builds a new cloud controller and starts the menu-info chain, 1
     * starts the card's month query. The source is stored before any request so the matching
     * handler accepts the replies. previewPath is set first because createCloudPlayController
     * reads it.
     */
    public void loadBackPlayData(int position) {
        AppLogger.d("CloudPlayPresenter", "getBackPlayData >>> BackPlayMode=" + position);
        if (TextUtils.isEmpty(previewPath))
            previewPath = FileUtils.getCloudCacheDir(UlifeplusApp.instance.userInfo.userName, (deviceId + (subDevice == null ? "" : File.separator + subDevice.subId))) + File.separator + "preview.jpg";
        setBackPlayMode(position);
        if (position == 0) {
            createCloudPlayController();
            requestCloudSetMenuInfo();
        } else if (position == 1) {
            requestLiveStream();
        }
    }

    /**
     * Asks the card for the oldest event time from startTime; ignored while paused or for
     * non-positive times.
     */
    public void requestDayRecords(long startTime) {
        if (paused || startTime <= 0)
            return;
        device.getRefreshOldestTime(decChannel, String.valueOf(startTime), subDevice == null ? "" : subDevice.subId);
    }

    /**
     * For the cloud source the controller writes the frame. For either source, success is judged
     * only by whether the file exists afterwards, and a toast gives the path or reports the
     * failure.
     */
    public void saveCapture(final String path) {
        AppLogger.d("CloudPlayPresenter", "saveCapture >>> savePath=" + path);
        if (getPlaySource() == 0)
            cloudPlayController.saveCapture(path);
        File file = new File(path);
        if (file.exists()) {
            FileUtils.scanFile(activity, file.getAbsolutePath());
            showShortToast((CharSequence) (activity.getString(R.string.save_pic_path) + file.getAbsolutePath()));
        } else {
            showShortToast((CharSequence) activity.getString(R.string.message_save_failed));
            if (file.exists()) {
                file.delete();
            }
        }
    }

    public void setControlsVisible(boolean isVisible) {
        view.setSpeakerEnabled(isVisible);
    }

    /**
     * States 1 and 2 turn the record button on and off; other states are ignored.
     */
    public void setPlayIcon(int state) {
        if (state == 1) {
            view.setRecordButton(true);
        } else if (state == 2) {
            view.setRecordButton(false);
        }
    }

    /**
     * Empties both card lists, then requests refreshed recordings from startTime. The
     * getRefreshRecordList reply refills normalEventList.
     */
    public void clearAndQueryEvents(long startTime) {
        if (paused || startTime <= 0)
            return;
        normalEventList.clear();
        alarmEventList.clear();
        device.getRefreshRecordList(decChannel, String.valueOf(startTime), subDevice == null ? "" : subDevice.subId);
    }

    /**
     * true locks the screen to sensor landscape and resumes play; false releases it to sensor
     * orientation and shows loading.
     */
    public void setOrientation(boolean flag) {
        if (flag) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            view.resumePlay();
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            view.showLoading();
        }

    }

    /**
     * Writes playMode, the value getPlaySource returns and every mode 0/1 branch
     * checks.
     */
    public void setBackPlayMode(int mode) {
        playMode = mode;
    }

    /**
     * Seeks to epoch seconds. The cloud controller is resumed before seeking. On the card the
     * position is cast to int and passed to controlRecordPlay with 0 as its second flag.
     */
    protected void seekPlaybackTo(long position) {
        if (getPlaySource() == 0) {
            cloudPlayController.resumeController();
            cloudPlayController.seekTo(position);
        } else if (getPlaySource() == 1) {
            view.setDeviceUid(previewPath);
            device.controlRecordPlay(decChannel, (int) position, 0, 0, subDevice == null ? "" : subDevice.subId);
        }
    }

    public void setSaveSnapshot(boolean isSaveSnapshot) {
        handleSaveVideo(isSaveSnapshot, false);
    }

    /**
     * Writes backPlayMode, not playMode. getBackPlayMode reads it back; getPlaySource
     * reads the other field.
     */
    public void setPlayMode(int playMode) {
        backPlayMode = playMode;
    }

    /**
     * The pause state also goes to the controller when one exists.
     */
    public void setPaused(boolean pause) {
        AppLogger.d("CloudPlayPresenter", "setPause >>> pause=" + pause);
        this.paused = pause;
        if (cloudPlayController != null) cloudPlayController.setPause(pause);
    }

    public void setIndicateTime(long indicateTime) {
        AppLogger.d("CloudPlayPresenter", "setIndicateTime >>> indicateTime=" + indicateTime);
        this.indicateTime = indicateTime;
    }

    /**
     * Only builds a snapshot path for the current user and device and passes it to view.showDate.
     */
    public void captureSnapshot() {
        String date = FileUtils.getSnapshotPath(UlifeplusApp.instance.userInfo.userName, deviceId);
        view.showDate(date);
    }

    public void setAudioEnabled(boolean isEnable) {
        this.silent = isEnable;
        view.setAudioEnabled(isEnable);
    }

    /**
     * Out-of-range positions are ignored, so a spinner event before the list is built has no
     * effect. Otherwise the day's bounds become the search range and the query for the current
     * source runs.
     */
    public void selectDay(int position) {
        if (dayTimeList.isEmpty() || position < 0 || position >= dayTimeList.size())
            return;
        searchStartTime = dayTimeList.get(position).getStartTime();
        searchEndTime = dayTimeList.get(position).getEndTime();
        AppLogger.d("CloudPlayPresenter", "setSearchTime >>> mSearchStartTime=" + searchStartTime + " >>> mSearchEndTime=" + searchEndTime);

        view.setPlayRange(searchStartTime, searchEndTime);
        if (getPlaySource() == 0) {
            queryPlaybackFiles();
        } else if (getPlaySource() == 1) {
            resetAndQueryEvents();
        }
    }

    public int getPlaySource() {
        return playMode;
    }

    /**
     * Clears the cloud event list, then requests every alarm video in the search range; the reply
     * is handled as getAllCloudAlarmVideoList.
     */
    public void queryPlaybackFiles() {
        view.hidePreview();
        showScanSuccess();
        if (paused)
            return;
        backPlayEventList.clear();
        String uid = deviceId + (subDevice == null ? "" : File.separator + subDevice.subId);
        cameraManager.getAllCloudAlarmVideoList(uid, searchStartTime, searchEndTime);
    }

    /**
     * cloudServiceValid is reset first, so only a fresh 1200 or 1204 failure can clear it. The tag
     * lets handlePlatformResult recognise the reply.
     */
    public void requestCloudSetMenuInfo() {
        AppLogger.d("CloudPlayPresenter", "getCloudSetMenuInfo");
        showScanSuccess();
        cloudServiceValid = true;
        cameraManager.getCloudSetMenuInfo(deviceId, "CloudPlayPresenter");
    }

    public int getBackPlayMode() {
        return backPlayMode;
    }

    public long getIndicateTime2() {
        AppLogger.d("CloudPlayPresenter", "getIndicateTime >>> mIndicateTime=" + indicateTime);
        return indicateTime;
    }

    /**
     * Asks the card for its record state; skipped while paused.
     */
    public void stopCloudStream() {
        if (paused)
            return;
        device.requestRecordState(decChannel, subDevice == null ? "" : subDevice.subId);
    }

    /**
     * Uses the search range from selectDay. It is called once the recording total has been
     * reached.
     */
    public void requestTFCardAlarmList() {
        AppLogger.d("CloudPlayPresenter", "getTFCardAlarmList");
        device.getAllAlarmList(decChannel, String.valueOf(searchStartTime), String.valueOf(searchEndTime), subDevice == null ? "" : subDevice.subId);
    }

    public void requestLiveStream() {
        showScanSuccess();
        device.getFileForMonth(decChannel, subDevice == null ? "" : subDevice.subId);
    }

    /**
     * Both totals reset to -1 along with the lists, so page counting starts fresh for the new
     * range. Alarms are requested later, once the recordings are complete.
     */
    public void resetAndQueryEvents() {
        view.hidePreview();
        showScanSuccess();
        normalEventListSize = -1;
        alarmEventListSize = -1;
        normalEventList.clear();
        alarmEventList.clear();
        device.getAllRecordList(decChannel, String.valueOf(searchStartTime), String.valueOf(searchEndTime), subDevice == null ? "" : subDevice.subId);
    }

    /**
     * Stops any previous controller before replacing it. The cache directory uses the same uid
     * form as the cloud requests.
     */
    public void createCloudPlayController() {
        if (cloudPlayController != null) {
            cloudPlayController.stopController();
        }
        cloudPlayController = new CloudPlayController(this, this.view, FileUtils.getCloudCacheDir(UlifeplusApp.instance.userInfo.userName, (deviceId + (subDevice == null ? "" : File.separator + subDevice.subId))), previewPath);
    }

    /**
     * For multi-split devices the controls need both the sub device and the parent online. The
     * network notice is then checked again with the current network type.
     */
    public void refreshDeviceStatus() {
        if (device2 != null) {
            view.setControlsEnabled(device2.isMultiSplit ? (subDevice != null && subDevice.isOnline && device2.isPlatDevOnline()) : device2.isPlatDevOnline(), cloudAvailable);
            onNetworkStateChanged(DeviceEventFactory.getNetworkType(activity));

        }
    }

    /**
     * Switches the mode to 3 and syncs the spinner, then starts playback. The cloud controller
     * starts to play, or the card resumes record playback at the indicate time with 1 as the
     * second flag.
     */
    public void startPlayback() {
        if (getBackPlayMode() != 3) {
            setPlayMode(3);
            view.setSpinnerPosition(getBackPlayMode());
        }
        if (getPlaySource() == 0) {
            if (cloudPlayController != null)
                cloudPlayController.startToPlay();
        } else if (getPlaySource() == 1) {
            device.controlRecordPlay(decChannel, (int) getIndicateTime2(), 1, 0, subDevice == null ? "" : subDevice.subId);
        }
    }

    public void refreshDevice() {
        if (device2 != null)
            view.removeDevice(device2);
    }

    /**
     * Works on a copy, so removals leave the manager's list untouched. Types 2, 3 and 4 and
     * offline devices are dropped. When the current device itself has type 3, every device is
     * dropped, which leaves an empty list.
     */
    public void loadDeviceList() {
        if (device2 == null)
            return;
        List<Device> devices = DeviceManager.getInstance().getDevices();
        List<Device> deviceList = new ArrayList<>(devices);

        Iterator<Device> iterator = deviceList.iterator();
        while (iterator.hasNext()) {
            Device device = iterator.next();
            if (device.deviceType == 2 ||
                    device.deviceType == 4 ||
                    device.deviceType == 3 ||
                    device2.deviceType == 3 ||
                    !device.isPlatDevOnline()) {
                iterator.remove();
            }
        }
        ((CloudPlayView) view).setDeviceList(deviceList);
        view.removeDevice(device2);
        view.showDevice(device2);
    }

    /**
     * Compares the intent's EXTRA_DEVICE_ID with the current id; TextUtils.equals accepts nulls.
     * On a mismatch the view is detached, which destroys the cloud controller, then reattached,
     * and false is returned.
     */
    public boolean checkIntentDevice() {
        String deviceId = activity.getIntent().getStringExtra("EXTRA_DEVICE_ID");
        if (!TextUtils.equals(deviceId, this.deviceId)) {
            detachView();
            attachView(view, activity);
            return false;
        }
        return true;
    }

    /**
     * Needs a Normal recording at the indicate time. Card playback opens SaveVideoActivity
     * directly with the recording's bounds. Cloud playback first asks the controller for the cut's
     * play files, from the indicate time to the recording's end; the stream type 2 branch of
     * handlePlatformResult opens the page for the cloud.
     */
    public void startSaveVideoPage() {
        // 当前播放的时刻有视频录像文件 才让截取当前播放的视频画面
        CameraEvent cameraEvent = view.findAlarmRecord(AlarmType.Normal, getIndicateTime2());
        AppLogger.d("CloudPlayPresenter", "startSaveVideoPage >>> getIndicateTime()=" + getIndicateTime2());
        if (cameraEvent != null) {
            AppLogger.d("CloudPlayPresenter", "startSaveVideoPage >>> cameraEvent=" + cameraEvent.toString());
            if (getPlaySource() == 0) {
                showScanSuccess();
                cloudPlayController.getCutPlayFileList(getIndicateTime2(), cameraEvent.getEndTime());
            } else if (getPlaySource() == 1) {
                SaveVideoActivity.start(activity, deviceId, decChannel, getPlaySource(), getIndicateTime2(), cameraEvent.getStartTime(), cameraEvent.getEndTime(), null);
            }
        } else {
            showShortToast((CharSequence) activity.getString(R.string.cloud_play_cannot_cutvideo_tip));
        }
    }

    /**
     * Stops whichever source is active; nothing happens before a source is chosen.
     */
    public void stopPlayback() {
        if (getPlaySource() == 0) {
            if (cloudPlayController != null)
                cloudPlayController.stopController();
        } else if (getPlaySource() == 1) {
            this.device.stopRecordPlay(decChannel);
        }
    }
}
