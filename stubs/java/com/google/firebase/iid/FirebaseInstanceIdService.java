// Stand-in for com.google.firebase.iid.FirebaseInstanceIdService (Firebase SDK not served by Maven
// Central): a plain Service whose subclass hears about token refreshes through onTokenRefresh.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    /** Called when the token from FirebaseInstanceId has changed. */
    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
