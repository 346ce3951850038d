/*
 * Runs as a started Android service. On its first start command it launches a background
 * status-logging thread. Unless startup tasks are flagged to be skipped, it also registers itself
 * as a PlatformManager callback and resets the session. The platform reports back through
 * onResult: a successful appGetBSAddress triggers a password login with values decrypted from
 * preferences, and a successful login sets the activity-stack state to 1 and checks whether the
 * session is valid. A failed address, login or device-list result unregisters the service, so it
 * stops receiving results.
 */
package com.zaldefen.ulifeplus.service;

import app.callback.ResultListener;
import app.net.request.PlatResult;
import debug.log.core.impl.AppLogger;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.zaldefen.ulifeplus.core.PlatformManager;
import com.zaldefen.ulifeplus.util.ActivityStackManager;
import com.zaldefen.ulifeplus.util.AesCipher;
import com.zaldefen.ulifeplus.util.Preferences;

public class CoreService extends Service implements ResultListener {
    /**
     * Static, so it outlives any one service instance; it is reset after every start command, so
     * it can suppress the startup tasks of only the next command.
     */
    private static boolean skipStartupTasks;
    /**
     * Static guard so that only one logger thread is started, even when the service object is
     * recreated.
     */
    private static boolean loggerStarted;

    @Override
    public void onResult(PlatResult res) {
        PlatResult.PlatCmd cmd = res.getPlatCmd();
        int responseCode = res.getResponseCode();
        
        if(PlatResult.PlatCmd.appGetBSAddress == cmd && 0 == responseCode) {
            String userName = Preferences.getString(Preferences.PrefKey.USER_NAME, "");
            String pwd = Preferences.getString(Preferences.PrefKey.PASSWORD, "");
            String userId = Preferences.getString(Preferences.PrefKey.LOGIN_TIME, "");

            // All three stored values must be non-empty, or no login is attempted. The login time
            // must parse as a long because it is turned into the decryption key.
            if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(userId)) {
                // The stored login time is formatted into the key string used for both decryptions
                // below; a non-numeric value throws NumberFormatException here.
                String keyStr = AesCipher.formatId(Long.parseLong(userId));
                String key = AesCipher.safeDecrypt(userName, keyStr);
                String nm = AesCipher.safeDecrypt(pwd, keyStr);
                PlatformManager.getInstance().loginWithPassword(key, nm);
            }
        } else if(PlatResult.PlatCmd.login == cmd && 0 == responseCode) {
            ActivityStackManager.getInstance().setState(1);
            PlatformManager.getInstance().isSessionValid();
        } else if (PlatResult.PlatCmd.appGetBSAddress == cmd || PlatResult.PlatCmd.login == cmd || PlatResult.PlatCmd.getDeviceList == cmd) {
            if (0 != responseCode) {
                PlatformManager.getInstance().removeCallback(this);
            }
        }
        
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        AppLogger.log("TAG", "onBind");
        return null;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        AppLogger.log("TAG", "onStart");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        
        AppLogger.log("CoreService", "onStartCommand");
        
        // The first start command launches the logger thread, even when the startup tasks are
        // skipped; later start commands reuse it.
        if (!loggerStarted) {
            loggerStarted = true;
            new com.zaldefen.ulifeplus.service.StatusLoggerThread(this).start();
        }
        if (!skipStartupTasks) {
            PlatformManager.getInstance().addCallback(this);
            PlatformManager.getInstance().resetSession();
        }
        // Cleared on every command, so a skip applies to a single start command only.
        skipStartupTasks = false;
        return super.onStartCommand(intent, flags, startId);
    }
}
