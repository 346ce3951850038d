/*
 * Runnable that prepares a found update for the update screen: it turns automatic update off,
 * fetches a digest for the APK URL through the presenter, stores it as the MD5, and then opens
 * UpdateActivity from the presenter's activity.
 */
package com.zaldefen.ulifeplus.ui.main;

import android.text.TextUtils;
import android.util.Log;

import com.zaldefen.ulifeplus.entity.UpdateInfo;
import com.zaldefen.ulifeplus.ui.update.UpdateActivity;

class UpdateCheckTask implements Runnable {
    final MainPresenter presenter;
    final UpdateInfo updateInfo;

    UpdateCheckTask(MainPresenter presenter, UpdateInfo updateInfo) {
        this.presenter = presenter;
        this.updateInfo = updateInfo;
    }

    @Override
    public void run() {
        //有更新弹框
        updateInfo.setAutoUpdate(false);
        Log.e("apkurl","apkurl>>>>"+updateInfo.getApkUrl());
        String fetchContentMd5 = presenter.fetchContentMd5(updateInfo.getApkUrl());
        updateInfo.setMd5(fetchContentMd5);
        Log.e("MainPresenter","updateInfo.getMd5()="+updateInfo.getMd5());
        // A null or empty digest opens nothing.
        if(!TextUtils.isEmpty(updateInfo.getMd5())){
            UpdateActivity.start(presenter.activity, updateInfo);
        }
    }
}
