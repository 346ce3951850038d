/*
 * Helpers for Google sign-in and Play services checks. signIn shows a notice, builds a Google API
 * client asking for the account id and launches the sign-in screen with request code 200.
 * handleSignInResult acts only on that same code 200 and judges the outcome solely by whether
 * Firebase holds an FCM token, not by the returned intent.
 */
package com.zaldefen.ulifeplus.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.iid.FirebaseInstanceId;
import com.projectnursery.smartcameraplus.R;
import debug.log.core.impl.AppLogger;

public class GoogleSignInUtils {

    public static void signIn(Activity activity) {
        ToastUtils.showToast(activity, activity.getString(R.string.login_google_account_notice), Toast.LENGTH_LONG);
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        // Adds the account id to the default sign-in request.
        builder.requestId();
        GoogleApiClient client = new GoogleApiClient.Builder(activity)
                .addConnectionCallbacks(new GoogleConnectionCallbacks())
                .addOnConnectionFailedListener(new GoogleConnectionFailedListener())
                .addApi(Auth.GOOGLE_SIGN_IN_API, builder.build())
                .build();
        // connect is not called in this method, so the freshly built client normally takes this
        // branch.
        if (!client.isConnected()) {
            Intent intent = Auth.GoogleSignInApi.getSignInIntent(client);
            activity.startActivityForResult(intent, 200);
        }
    }

    public static void handleSignInResult(Activity activity, int requestCode, int resultCode, Intent data) {
        final String TAG = "GoogleServiceUtils";
        AppLogger.log(TAG, "handleGoogleSignInResult >>> requestCode=" + requestCode + " >>> resultCode=" + resultCode);
        // A 200 result with no token shows the failure toast even if the picker reported success;
        // with a token, or any other code, only the log line remains.
        if (requestCode == 200 && !isFcmTokenAvailable()) {
            ToastUtils.showToast(activity, activity.getString(R.string.login_google_account_failed_notice), Toast.LENGTH_LONG);
        }
    }

    /**
     * A null or empty token counts as unavailable.
     */
    public static boolean isFcmTokenAvailable() {
        String token = FirebaseInstanceId.getInstance().getToken();
        final String TAG = "GoogleServiceUtils";
        // the token itself is not written to the log
        AppLogger.log(TAG, "checkFcmTokenAvailability >>> token=" + (TextUtils.isEmpty(token) ? "empty" : "present"));
        return !TextUtils.isEmpty(token);
    }

    public static boolean isGoogleApiAvailable(Context context) {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int resultCode = availability.isGooglePlayServicesAvailable(context);
        final String TAG = "GoogleServiceUtils";
        AppLogger.log(TAG, "checkGoogleApiAvailability >>> resultCode=" + resultCode);
        // An outdated Play services install still counts as available; the resolvable check below
        // only decides whether the unsupported line is logged.
        boolean available = resultCode == ConnectionResult.SUCCESS || resultCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED;
        if (!available && !availability.isUserResolvableError(resultCode)) {
            AppLogger.log(TAG, "This device is not supported google services.");
        }
        return available;
    }
}
