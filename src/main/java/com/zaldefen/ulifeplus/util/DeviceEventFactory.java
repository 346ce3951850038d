package com.zaldefen.ulifeplus.util;

import android.content.Context;

/**
 * Network state for the device screens.
 */
public class DeviceEventFactory {

    /**
     * -1 without a network, otherwise the ConnectivityManager type of the active network (0
     * mobile, 1 Wi-Fi ...).
     */
    public static int getNetworkType(Context context) {
        return NetworkUtils.getNetworkState(context);
    }

    /**
     * Whether a network is connected.
     */
    public static boolean isEnabled(Context context) {
        return getNetworkType(context) != -1;
    }
}
