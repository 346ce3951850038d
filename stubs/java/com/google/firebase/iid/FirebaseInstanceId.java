// Stand-in for com.google.firebase.iid.FirebaseInstanceId (Firebase Instance ID; the Firebase SDK is
// not served by Maven Central). Push is a plain stand-in: there is no Firebase backend, so no token
// exists unless one is handed in with setToken (tests, or a push stand-in).
package com.google.firebase.iid;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private volatile String token;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** The current push token, or null while none has been issued. */
    public String getToken() {
        return token;
    }

    /** Issues (or clears, with null) the push token. Not part of the Firebase API: the hook a test uses. */
    public void setToken(String token) {
        this.token = token;
    }
}
