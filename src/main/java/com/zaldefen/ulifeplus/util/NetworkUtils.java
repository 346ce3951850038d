package com.zaldefen.ulifeplus.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state helpers.
 */
public class NetworkUtils {

    /**
     * -1 when no network is connected, otherwise the ConnectivityManager type of the active
     * network (0 mobile, 1 Wi-Fi ...).
     */
    public static int getNetworkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return -1;
        }
        return info.getType();
    }
}
