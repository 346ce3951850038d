/*
 * Builds one push-message data module per logged-in user, lazily in getInstance from the saved
 * login preferences, and tears it down through releaseInstance. Most operations wrap a store call
 * in a small Runnable that TaskExecutor runs; each task ends by calling post, which puts a
 * NotifyListenersTask on the main-thread Handler to hand the RequestEvent to the registered
 * RequestListeners. The listener list shares this object's monitor with addListener,
 * removeListener and the notify task.
 */
package com.zaldefen.ulifeplus.core;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.core.db.PushMsgDatabase;
import com.zaldefen.ulifeplus.core.db.PushMsgStore;
import com.zaldefen.ulifeplus.core.db.event.PushMsgAddedEvent;
import com.zaldefen.ulifeplus.core.db.event.RequestEvent;
import com.zaldefen.ulifeplus.core.db.event.RequestListener;
import com.zaldefen.ulifeplus.entity.PushMessage;
import com.zaldefen.ulifeplus.manager.TaskExecutor;
import com.zaldefen.ulifeplus.util.AesCipher;
import com.zaldefen.ulifeplus.util.Preferences;
import debug.log.core.impl.AppLogger;

import java.util.ArrayList;
import java.util.List;

public class DataModule {

    private static DataModule instance;
    private PushMsgDatabase database;
    PushMsgStore store;

    /**
     * The listeners receive every posted event; addListener keeps out duplicates, judged by
     * equals.
     */
    List<RequestListener> listeners;
    private DataModule(String userName, String userId) {
        listeners = new ArrayList<RequestListener>();
        // The database and the store open the same per-user file; for a decrypted name user and id
        // 42 it is user_42.db.
        String databaseName = userName + "_" + userId + ".db";
        AppLogger.log("DATA", "DataModule ---- :" + databaseName);
        database = PushMsgDatabase.open(UlifeplusApp.instance, databaseName);
        store = PushMsgStore.open(UlifeplusApp.instance, databaseName);
    }

    /**
     * Bound to the main looper, so events posted from TaskExecutor threads reach listeners on the
     * UI thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void releaseInstance() {
        if (instance != null) {
            instance.release();
        }
    }

    // Delivers the event to the listeners on the main thread.
    void post(RequestEvent event) {
        mainHandler.post(new NotifyListenersTask(this, event));
    }

    public static synchronized DataModule getInstance() {
        AppLogger.log("DATA", "getModule ---- :" + instance);
        // Returns null, and leaves instance null, unless user id, user name and login time are
        // non-empty and the logged-out flag, which defaults to true, is false.
        if (null == instance) {
            String userName = Preferences.getString(Preferences.PrefKey.USER_NAME, null);
            Preferences.getString(Preferences.PrefKey.PASSWORD, null);
            String lastLoginTime = Preferences.getString(Preferences.PrefKey.LOGIN_TIME, null);
            String userId = Preferences.getString(Preferences.PrefKey.USER_ID, null);
            boolean logout = Preferences.getBoolean(Preferences.PrefKey.LOGGED_OUT, true);
            if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userName)
                    && !TextUtils.isEmpty(lastLoginTime) && !logout) {
                // The saved user name is decrypted with a key derived from the login time, so that
                // time must parse as a long first.
                String finalKey = AesCipher.formatId(Long.parseLong(lastLoginTime));
                String finalName = AesCipher.safeDecrypt(userName, finalKey);
                instance = new DataModule(finalName, userId);
            }
        }

        return instance;
    }

    /**
     * Closes the store before the database, then clears the singleton so the next getInstance
     * reads the preferences again, possibly for another user.
     */
    private void release() {
        AppLogger.log("DATA", "DataModule ---- release");
        if (store != null) {
            store.release();
            store = null;
        }
        if (database != null) {
            database.close();
            database = null;
        }

        instance = null;
        listeners.clear();

    }

    public synchronized void addListener(RequestListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Saves on the calling thread, unlike the other operations, and posts the added event only
     * after the save returns.
     */
    public void savePushMessage(PushMessage msg) {
        store.save(msg);
        post(new PushMsgAddedEvent(0, msg));
    }

    public void savePushMessageAsync(PushMessage msg, boolean flag) {
        // Runs store.update on the executor, then posts a DeviceMsgEvent carrying flag.
        TaskExecutor.getInstance().execute(new UpdatePushMsgTask(this, msg, flag));
    }

    public void deleteDeviceMsgs(String deviceId) {
        TaskExecutor.getInstance().execute(new DeleteDeviceMsgTask(this, deviceId));
    }

    public void deletePushMsgs(List<PushMessage> data) {
        TaskExecutor.getInstance().execute(new DeletePushMsgListTask(this, data));
    }

    public synchronized void removeListener(RequestListener listener) {
        listeners.remove(listener);
    }

    public void deletePushMsg(PushMessage msg) {
        TaskExecutor.getInstance().execute(new DeletePushMsgTask(this, msg));
    }

    public void loadDevicePushMsgs(String deviceId) {
        TaskExecutor.getInstance().execute(new LoadDevicePushMsgsTask(this, deviceId));
    }

    public void loadAllPushMsgs() {
        TaskExecutor.getInstance().execute(new LoadAllPushMsgsTask(this));
    }
}
