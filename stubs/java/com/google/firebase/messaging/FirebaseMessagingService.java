// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase SDK not served by
// Maven Central): a plain Service; a delivered message reaches the subclass through onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /** Called for each message delivered to this app. */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
