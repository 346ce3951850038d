// Stand-in for com.google.firebase.iid.FirebaseInstanceId (Firebase Instance ID; the Firebase SDK is
// not served by Maven Central): the token is the one the push service stand-in
// (com.google.firebase.messaging.FirebaseCloud) issued for this app; none while no push service
// runs.
package com.google.firebase.iid;

import com.google.firebase.messaging.FirebaseCloud;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** The current push token, or null. */
    public String getToken() {
        return FirebaseCloud.token();
    }
}
