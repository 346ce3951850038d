/*
 * Downloads and installs a newer APK through the system DownloadManager. setUpdateInfo stores the
 * update and shows it, and must come before downloadUpdate, which reads it. downloadUpdate keeps
 * the download id, prefixed with the version name, in preferences so that a later tap can reuse
 * it. queryDownloadStatus fills the shared downloadStatus and savePath fields, and that result
 * decides whether to show a toast, install the file, or discard the old download and enqueue a new
 * one.
 */
package com.zaldefen.ulifeplus.ui.update;

import app.net.request.PlatResult;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.goscam.R;
import android.net.Uri;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.mvp.BasePresenter;
import com.zaldefen.ulifeplus.entity.UpdateInfo;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.util.FileUtils;
import com.zaldefen.ulifeplus.util.Preferences;

import java.io.File;

import debug.log.core.impl.AppLogger;

public class UpdatePresenter extends BasePresenter<UpdateView> implements UpdatePresenterContract {
    private UpdateInfo updateInfo;
    /**
     * -1 means unknown or not found; any other value is a DownloadManager status code read by
     * queryDownloadStatus.
     */
    private int downloadStatus = -1;
    private String savePath;

    @Override
    public void onDevResult(String did, DevResult response) {
    }

    @Override
    public void onResult(PlatResult result) {
    }

    public void setUpdateInfo(UpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
        this.view.showVersionName(this.updateInfo.getNewVersionName());
        this.view.showUpdateContent(this.updateInfo.getUpdateContent());
    }

    private long enqueueDownload(DownloadManager dm, String versionName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(this.updateInfo.getApkUrl()));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // versionName arrives with its trailing underscore, so version 2.1 gives a file named
        // 2.1_update.apk in the app directory.
        File file = new File(FileUtils.getAppDir() + versionName + "update.apk");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        Uri destinationUri = Uri.fromFile(file);
        request.setDestinationUri(destinationUri);
        request.setTitle(this.activity.getString(R.string.app_name)+" "+activity.getString(com.projectnursery.smartcameraplus.R.string.update_tip) + file.getName());
        request.setMimeType("application/vnd.android.package-archive");
        return dm.enqueue(request);
    }

    private void queryDownloadStatus(DownloadManager dm, long downloadId) {
        DownloadManager.Query myDownloadQuery = (new DownloadManager.Query()).setFilterById(new long[]{downloadId});
        Cursor myDownload = null;
        // Reset first so that a missing row or a failed query leaves -1, which downloadUpdate
        // treats as no usable download; savePath keeps its old value in those cases.
        this.downloadStatus = -1;

        try {
            myDownload = dm.query(myDownloadQuery);
            if (myDownload != null && myDownload.moveToFirst()) {
                this.downloadStatus = myDownload.getInt(myDownload.getColumnIndexOrThrow("status"));
                // The status and local_uri columns give the download state and the file URI;
                // savePath is the plain file path taken from that URI.
                this.savePath = Uri.parse(myDownload.getString(myDownload.getColumnIndexOrThrow("local_uri"))).getPath();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            if (myDownload != null) {
                myDownload.close();
            }

        }

    }

    public void downloadUpdate() {
        DownloadManager dm = (DownloadManager) this.activity.getSystemService(Context.DOWNLOAD_SERVICE);
        String downloadId = Preferences.getString(Preferences.PrefKey.UPDATE_DOWNLOAD_ID, "0");
        String newVersionName = this.updateInfo.getNewVersionName() + "_";
        // The preference holds "<version>_<id>". With new version 2.1 and a stored "2.1_42", the
        // prefix "2.1_" is stripped and 42 is parsed. A value saved for another version, or the
        // default "0", gives 0, which skips the status check.
        long record_downloadId = downloadId.contains(newVersionName) ? Long.parseLong(downloadId.replace(newVersionName, "")) : 0L;
        AppLogger.log("UpdatePresenter", "downloadId=" + record_downloadId);
        if (record_downloadId > 0L) {
            this.queryDownloadStatus(dm, record_downloadId);
            AppLogger.log("UpdatePresenter", "mSavePath=" + this.savePath);
            AppLogger.log("UpdatePresenter", "mDownloadStatus=" + this.downloadStatus);
            switch (this.downloadStatus) {
                case -1:
                default:
                    break;
                // 1, 2 and 4 match DownloadManager's pending, running and paused states. The
                // download is still under way, so only a toast is shown and nothing new is queued.
                case 1:
                case 2:
                case 4:
                    this.showShortToast(this.activity.getString(com.projectnursery.smartcameraplus.R.string.update_downloading_tip));
                    return;
                // 8 is success: install the saved file, passing the MD5 stored with the download.
                // If the file is gone, drop the record and queue a fresh download below.
                case 8:
                    if ((new File(this.savePath)).exists()) {
                        AppUtils.installApk(this.activity, this.savePath, Preferences.getString(Preferences.PrefKey.UPDATE_APK_MD5, ""));
                        return;
                    }

                    dm.remove(record_downloadId);
                    Preferences.remove(Preferences.PrefKey.UPDATE_DOWNLOAD_ID);
                    break;
                // 16 is failure: forget the record and leave the switch to queue a new download.
                case 16:
                    Preferences.remove(Preferences.PrefKey.UPDATE_DOWNLOAD_ID);
                    dm.remove(record_downloadId);
            }
        }

        AppLogger.log("UpdatePresenter", "mUpdateInfo.getApkUrl()=" + this.updateInfo.getApkUrl());
        record_downloadId = this.enqueueDownload(dm, newVersionName);
        AppLogger.log("UpdatePresenter", "downloadId=" + record_downloadId);
        // Stores the version-prefixed id and the expected MD5 for the next call to downloadUpdate.
        Preferences.putString(Preferences.PrefKey.UPDATE_DOWNLOAD_ID, newVersionName + record_downloadId);
        Preferences.putString(Preferences.PrefKey.UPDATE_APK_MD5, this.updateInfo.getMd5());
        this.showShortToast(this.activity.getString(com.projectnursery.smartcameraplus.R.string.update_downloading_tip));
    }
}
