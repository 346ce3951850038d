/*
 * Broadcast receiver that reacts to Wi-Fi and connectivity changes by setting every entry in the
 * shared static device list to status 11. When a usable Wi-Fi or mobile network is active, it also
 * notifies each device's listeners and requests a reconnect for each device. Wi-Fi state
 * broadcasts only mark devices. Listeners are told only on connectivity broadcasts.
 */
package app.device.task;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;

import com.obravia.platform.device.jni.DevSession;
import com.obravia.platform.device.result.ConnectResult;

import java.lang.ref.WeakReference;

import app.device.task.listener.DevEventListener;
import app.device.task.log.LogWriter;
import app.util.LogUtil;

class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.error("onReceive", "NET_ACTION::" + intent.getAction());
        // A Wi-Fi broadcast with no network info, or one whose state is CONNECTED, falls through
        // and changes nothing.
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            Parcelable parcelableExtra = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (parcelableExtra != null) {
                NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                LogWriter.writeLog("", "NET_ACTION::" + intent.getAction() + "::type=" + networkInfo.getType() + "::state=" + networkInfo.getState());
                // Any state other than CONNECTED marks every device with status 11 but notifies no
                // listener and starts no retry.
                if(networkInfo.getState() != NetworkInfo.State.CONNECTED) {
                    for (DeviceConnection device : DeviceConnection.devices) {
                        device.setStatus(11);
                    }
                    return ;
                }
            }
        } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
            LogWriter.writeLog("", "NET_ACTION::" + intent.getAction() + "::type=" + (activeNetInfo != null ? activeNetInfo.getType() : "null"));
            // Needs an active network that is both connected and available. A null active network
            // goes straight to the notify-only loop at the end.
            if (activeNetInfo != null && activeNetInfo.isConnected() && activeNetInfo.isAvailable()) {
                if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI ||
                        activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    LogUtil.error("DEV_JNI", "NET_STATUS::" + activeNetInfo.getType() + "::" + DevSession.severConnectStatus + "::netType=" + DeviceConnection.netType);
                    LogWriter.writeLog("", "NET_STATUS::" + activeNetInfo.getType() + "::" + DevSession.severConnectStatus + "::netType=" + DeviceConnection.netType);
                    //reset all connection
                    for (DeviceConnection device : DeviceConnection.devices) {
                        LogUtil.error("DEV_JNI", "NET_STATUS::" + device);
                        LogWriter.writeLog("", "NET_STATUS::" + device);
                        device.setStatus(11);
                        for (WeakReference<DevEventListener> next : device.listeners) {
                            DevEventListener listener = next.get();
                            if (listener != null) {
                                listener.onDevResult(device.deviceId, new ConnectResult(0, 11, -1, device.connType.getValue(), null));
                            }
                        }
                        DeviceConnection.retryConnect(device, 0, true);
                    }
                    return ;
                }
            }
            // Reached when there is no usable network or its type is neither Wi-Fi nor mobile.
            // Devices are marked and listeners notified, but no reconnect is requested.
            for (DeviceConnection device : DeviceConnection.devices) {
                device.setStatus(11);
                for (WeakReference<DevEventListener> next : device.listeners) {
                    DevEventListener listener = next.get();
                    if (listener != null) {
                        listener.onDevResult(device.deviceId, new ConnectResult(0, 11, -1, device.connType.getValue(), null));
                    }
                }
            }
        }
    }
}
