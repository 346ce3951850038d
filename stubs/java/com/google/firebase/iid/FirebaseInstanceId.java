// Stand-in for com.google.firebase.iid.FirebaseInstanceId (Firebase Instance ID; the Firebase SDK is
// not served by Maven Central). Push is a plain stand-in: there is no Firebase backend, so no push
// token is ever issued.
package com.google.firebase.iid;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** The current push token: none without a Firebase backend. */
    public String getToken() {
        return null;
    }
}
