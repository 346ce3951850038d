// Stand-in for Firebase Cloud Messaging's servers and the phone's push service (Google Play
// services), which are not available: it issues the push token of the app on this machine and hands
// each data message sent to that token to the app's messaging service, started as Android starts it
// (an intent with the action com.google.firebase.MESSAGING_EVENT, the data as string extras).
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;

import java.security.SecureRandom;
import java.util.Map;

public final class FirebaseCloud {

    static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    static final String EXTRA_FROM = "from";

    private static Context app;
    private static String token;

    private FirebaseCloud() {
    }

    /**
     * The phone's push service starts for the app: a new token is issued for it.
     */
    public static synchronized void attach(Context context) {
        SecureRandom random = new SecureRandom();
        app = context.getApplicationContext();
        token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    /**
     * The phone has no push service (no Google Play services): no token, nothing delivered.
     */
    public static synchronized void detach() {
        app = null;
        token = null;
    }

    /**
     * The app's token, or null while no push service runs for it.
     */
    public static synchronized String token() {
        return token;
    }

    /**
     * Sends a data message from the sender to the token; lost when no app holds the token.
     */
    public static void send(String from, String to, Map<String, String> data) {
        Context target;
        synchronized (FirebaseCloud.class) {
            if (to == null || !to.equals(token)) {
                return;
            }
            target = app;
        }
        Intent intent = new Intent(ACTION_MESSAGING_EVENT).setPackage(target.getPackageName());
        intent.putExtra(EXTRA_FROM, from);
        for (Map.Entry<String, String> entry : data.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        target.startService(intent);
    }
}
