/*
 * Logs connection and suspension events of a Google API client under the GoogleServiceUtils tag;
 * the sign-in helper attaches a new instance to the client it builds.
 */
package com.zaldefen.ulifeplus.util;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.google.android.gms.common.api.GoogleApiClient;
import debug.log.core.impl.AppLogger;

final class GoogleConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        AppLogger.log("GoogleServiceUtils", "onConnected");
    }

    @Override
    public void onConnectionSuspended(int i) {
        AppLogger.log("GoogleServiceUtils", "onConnectionSuspended >>> i=" + i);
    }
}
