/*
 * Waits for the device being added to show up on the local network. Once a second it runs a LAN
 * scan that looks for the device id passed in the intent. When that device is found, its id
 * appears in the Wi-Fi text view, and tapping that text or its row opens SetWifiActivity. Polling
 * starts in initData, and the subscription lives in disposables until ApDevicesConsumer disposes
 * it on a match.
 */
package com.zaldefen.ulifeplus.ui.devadd.addap;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.projectnursery.smartcameraplus.R;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

public class ConnectDeviceActivity extends BaseActivity {
    TextView       mApWifiTv;
    RelativeLayout mApWifiLayout;
    /**
     * Shared with ApDevicesConsumer, which disposes it to stop polling.
     */
    protected final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * LanDeviceScanner compares each scanned device id against this value.
     */
    String deviceId;

    public static void start(Context context, String deviceId) {
        // Launches the CM subclass, not this class. It passes the id under the same key that
        // handleIntent reads back.
        Intent i = new Intent(context, ConnectDeviceActivityCM.class);
        i.putExtra("deviceId", deviceId);
        context.startActivity(i);
    }

    private void startPolling() {
        // With an initial delay of 0, the first tick fires at once and then one fires every
        // second. Each tick starts a fresh scan through ScanTimerConsumer.
        disposables.add(Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribe(new ScanTimerConsumer(this)));
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Null when the intent carries no such extra.
        deviceId = intent.getStringExtra("deviceId");

    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText(getString(R.string.string_fast_set));
        startPolling();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_connect_device;
    }



    /**
     * Both the text view and its row lead to SetWifiActivity, but only once the text holds a
     * device id, which ApDevicesConsumer sets on a match. An empty text, or any other view id,
     * returns without navigating.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ap_wifi_tv:
                if (TextUtils.isEmpty(mApWifiTv.getText())) return;
                break;
            case R.id.ap_wifi_layout:
                if (TextUtils.isEmpty(mApWifiTv.getText())) return;
                break;
            default:
                return;
        }
        SetWifiActivity.start(this);
    }
}
