/*
 * Logs a failed Google API client connection, with the result's text form, under the
 * GoogleServiceUtils tag; nothing else is done on failure.
 */
package com.zaldefen.ulifeplus.util;

import android.support.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import debug.log.core.impl.AppLogger;

final class GoogleConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        AppLogger.log("GoogleServiceUtils", "onConnectionFailed >>> connectionResult=" + connectionResult.toString());
    }
}
