// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase SDK not served by
// Maven Central): a plain Service; each message FirebaseCloud delivers starts it, and reaches the
// subclass through onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FirebaseMessagingService extends Service {

    /** Called for each message delivered to this app. */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && FirebaseCloud.ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
            Map<String, String> data = new HashMap<>();
            Bundle extras = intent.getExtras();
            for (String key : extras == null ? Collections.<String>emptySet() : extras.keySet()) {
                if (!FirebaseCloud.EXTRA_FROM.equals(key)) {
                    data.put(key, extras.getString(key));
                }
            }
            onMessageReceived(new RemoteMessage(intent.getStringExtra(FirebaseCloud.EXTRA_FROM), data));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
