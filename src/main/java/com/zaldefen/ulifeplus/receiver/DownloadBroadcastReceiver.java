/*
 * Opens the package installer when the system download manager reports a finished download of an
 * APK file. On each completion broadcast it queries the download manager for that download id, and
 * only a successful row yields the local file URI. A URI ending in ".apk" is handed to
 * AppUtils.installApk along with the APK info string saved in Preferences. A missing or
 * unsuccessful download is only logged.
 */
package com.zaldefen.ulifeplus.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.util.Preferences;

import debug.log.core.impl.AppLogger;

//监听下载管理器下载状态
public class DownloadBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        AppLogger.debug("DownloadBroadcastReceiver", "action=" + action);
        if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            // A missing extra defaults to 0, which the check below rejects, so ids are expected to
            // be positive.
            long downloadApkId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
            if (downloadApkId > 0) {
                //下载结束后自动打开安装界面
                DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                Uri downloadFileUri = null;
                // try-with-resources closes the cursor even when the column lookups throw.
                try (Cursor cursor = dm.query(new DownloadManager.Query().setFilterById(downloadApkId))) {
                    // A failed, pending or removed download leaves downloadFileUri null, so it
                    // goes to the error log below.
                    if (cursor != null && cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                        downloadFileUri = Uri.parse(cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI)));
                    }
                }
                if (downloadFileUri != null) {
                    AppLogger.debug("DownloadBroadcastReceiver", "downloadFileUri=" + downloadFileUri.toString());
                    // The suffix check ignores case, so a URI ending in ".APK" also starts an
                    // install.
                    if (downloadFileUri.toString().toLowerCase().endsWith(".apk")) {
                        AppUtils.installApk(context, downloadFileUri.getPath(), Preferences.getString(Preferences.PrefKey.APK_INFO, ""));
                    }
                } else {
                    AppLogger.infoArgs(new Object[]{"DownloadManager", "download error"});
                }
            }
        }
    }
}
