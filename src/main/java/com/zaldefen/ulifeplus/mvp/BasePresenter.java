/*
 * Base presenter that links a view to app-wide services. attachView stores the view and activity,
 * registers with the DataModule and PlatformManager singletons, creates a DeviceCommander when the
 * intent carries a device id, and registers a network receiver. detachView undoes these steps.
 * Connectivity broadcasts are forwarded to onNetworkStateChanged, which subclasses override
 * together with onEvent.
 */
package com.zaldefen.ulifeplus.mvp;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import app.callback.ResultListener;
import app.device.task.listener.DevEventListener;

import com.zaldefen.ulifeplus.core.DataModule;
import com.zaldefen.ulifeplus.core.DeviceCommander;
import com.zaldefen.ulifeplus.core.PlatformManager;
import com.zaldefen.ulifeplus.core.db.event.RequestEvent;
import com.zaldefen.ulifeplus.core.db.event.RequestListener;
import com.zaldefen.ulifeplus.util.LoadingDialogs;
import com.zaldefen.ulifeplus.util.NetworkUtils;
import com.zaldefen.ulifeplus.util.ToastUtils;
import com.projectnursery.smartcameraplus.R;

public abstract class BasePresenter<T> implements Presenter<T>, DevEventListener, ResultListener, RequestListener {

    public T view;
    public DeviceCommander device;
    public String deviceId;
    /**
     * Read from EXTRA_DEC_CHN, 0 when absent.
     */
    public int decChannel;
    public Activity activity;
    public PlatformManager cameraManager;
    public DataModule manager;
    protected BroadcastReceiver networkReceiver;

    @Override
    public void attachView(T view, Activity activity) {
        this.view = view;
        this.activity = activity;
        manager = DataModule.getInstance();
        // A null DataModule is skipped here and in detachView.
        if(manager!=null)
            manager.addListener(this);
        deviceId = activity.getIntent().getStringExtra("EXTRA_DEVICE_ID");
        decChannel = activity.getIntent().getIntExtra("EXTRA_DEC_CHN", 0);
        // With no device id, device stays null and detachView skips disconnect.
        if (!TextUtils.isEmpty(deviceId)) {
            device = new DeviceCommander(deviceId);
            device.setListener(this);
        }
        cameraManager = PlatformManager.getInstance();
        cameraManager.addCallback(this);
        // detachView must follow attachView once: unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        registerNetworkReceiver();
    }

    @Override
    public void detachView() {
        unregisterNetworkReceiver();
        if(manager!=null)
             manager.removeListener(this);
        if(device!=null){
            device.disconnect();
        }
        cameraManager.removeCallback(this);
        // Only the view is cleared; the activity reference remains.
        this.view = null;
    }

    public void showMessage(String msg) {
        LoadingDialogs.showLoadingDialogWithText(activity, msg, true);
    }

    public void showScanProgress() {
        LoadingDialogs.dismissLoadingDialog();
    }

    /**
     * Replaces any dialog, including one with text, with a plain loading dialog.
     */
    public void showScanSuccess() {
        LoadingDialogs.dismissLoadingDialog();
        LoadingDialogs.showLoadingDialog(activity);
    }

    protected void showLongToast(CharSequence text) {
        ToastUtils.showToast(activity, text, Toast.LENGTH_LONG);
    }

    public void showShortToast(CharSequence text) {
        ToastUtils.showToast(activity, text, Toast.LENGTH_SHORT);

    }

    protected void openActivity(Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
    }

    protected void openActivityAndFinish(Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        activity.startActivity(intent);
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
    }

    /**
     * 注册网络状态广播监听网络切换
     */
    private void registerNetworkReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);//wifi连接上与否
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);//网络状态变化广播
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkReceiver = new NetworkChangeReceiver();
        activity.registerReceiver(networkReceiver, filter);
    }

    private void unregisterNetworkReceiver() {
        activity.unregisterReceiver(networkReceiver);
    }

    class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only connectivity changes are forwarded; the two Wi-Fi actions are received but
            // ignored.
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {

                int netWorkState = NetworkUtils.getNetworkState(context);
                onNetworkStateChanged(netWorkState);
                Log.e("netWorkState", "netWorkState>>>>>" + netWorkState);
            }
        }

    }

    /**
     * Empty hook called from the receiver on each connectivity change.
     */
    public void onNetworkStateChanged(int state) {

    }

    /**
     * Empty hook for request events.
     */
    @Override
    public void onEvent(RequestEvent event) {

    }
}
