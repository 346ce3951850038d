/*
 * Shows a long toast containing the static PlatformManager.googleToken through the SDK's
 * application context; the token is read when the task runs, not when it is created.
 */
package com.zaldefen.ulifeplus.core;

import android.widget.Toast;

import app.device.parse.SdkConfig;
import com.zaldefen.ulifeplus.util.ToastUtils;

class LogGoogleTokenTask implements Runnable {

    final PlatformManager owner;

    LogGoogleTokenTask(PlatformManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ToastUtils.showToast(SdkConfig.getAppContext(), "GoogleToken=" + PlatformManager.googleToken, Toast.LENGTH_LONG);
    }

}
