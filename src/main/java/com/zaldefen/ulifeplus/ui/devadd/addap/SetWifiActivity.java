/*
 * Lets the user choose or type the SSID and password to send to the matched LAN device. The
 * presenter loads the sorted scan results into the list, and tapping a row fills the SSID field.
 * Save sends the credentials through the device session and reconfigures the phone's Wi-Fi. Five
 * seconds later WifiConnectCheckConsumer compares the current SSID: a match continues to LAN
 * adding, otherwise wifiMatched turns false and the next save goes straight there.
 */
package com.zaldefen.ulifeplus.ui.devadd.addap;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import app.lan.LanDevice;

import com.zaldefen.ulifeplus.adapter.base.BaseRecyclerAdapter;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.ui.devadd.addlan.AddLanActivityCM;
import com.zaldefen.ulifeplus.util.RxTransformers;
import com.zaldefen.ulifeplus.util.WifiConfigurer;
import com.zaldefen.ulifeplus.util.WifiManagerHolder;
import com.projectnursery.smartcameraplus.R;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SetWifiActivity extends BaseActivity<SetWifiPresenter> implements ApScanView {
    EditText                       mEtWifiSsid;
    EditText                       mEtWifiPsw;
    CheckBox                   mCboxShowPwd;
    RecyclerView                   mRecyclerView;
    TextView mRightText;
    TextView       mTextTitle;
    /**
     * Read by WifiItemListener to map a clicked position back to its ScanResult.
     */
    BaseRecyclerAdapter wifiAdapter;
    /**
     * Starts as an empty list given to the adapter. Real results arrive later through
     * onScanResults.
     */
    private List<ScanResult> scanResults = new ArrayList<>();

    public static void start(Context context) {
        // Launches the CM subclass, not this class.
        Intent i = new Intent(context, SetWifiActivityCM.class);
        context.startActivity(i);
    }

    private void setupWifiList(){
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The activity is passed both as the owner and as the Context.
        wifiAdapter=new WifiListAdapter(this,this,R.layout.wifi_item,scanResults);
        wifiAdapter.setOnItemClickListener(new WifiItemListener(this));
        mRecyclerView.setAdapter(wifiAdapter);
    }

    @Override
    protected void handleIntent(Intent intent) {

    }



    private WifiManager wifiManager;
    private LanDevice lanDevice;

    private WifiConfigurer wifiConfigurer;

    private WifiManagerHolder wifiStateHelper;
    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText(getString(R.string.string_fast_set));
        mRightText.setText(R.string.string_save);
        // The application context's WifiManager is used, so it is not tied to this activity
        // instance.
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The configurer and the holder share the same WifiManager.
        wifiConfigurer = new WifiConfigurer(wifiManager);

        wifiStateHelper = new WifiManagerHolder(wifiManager);
        setupWifiList();
        mCboxShowPwd.setOnCheckedChangeListener(new PasswordVisibilityListener(this));
        // Must follow the wifiManager assignment, because the presenter reads scan results from
        // it.
        presenter.showScanResults(wifiManager);
        // Tapping the title skips configuration and opens LAN adding directly.
        mTextTitle.setOnClickListener(new TitleClickListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_wifi;
    }


    /**
     * Starts true, so the first save sends credentials and configures Wi-Fi.
     * WifiConnectCheckConsumer sets it after each check.
     */
    boolean wifiMatched  = true;


    /**
     * Called by SaveClickListener.
     */
    public void onViewClicked() {
        if (!wifiMatched) {
            openActivity(AddLanActivityCM.class);
        } else {
            // Loading stays visible until WifiConnectCheckConsumer hides it.
            showLoading2();
            // Uses the device that LanDeviceScanner stored on the connect screen.
            lanDevice = AddDeviceInfo.getInfo().mLanDevice;
            // The SSID is trimmed, but the password is sent exactly as typed, so spaces in it are
            // kept.
            lanDevice.getSession().sendRequest(mEtWifiSsid.getText().toString()
                    .trim(), mEtWifiPsw.getText().toString(), 1);
            String ssid = mEtWifiSsid.getText().toString().trim();
            // The result is passed to the delayed check instead of being used now, because the
            // check needs both this result and the SSID the phone reports later.
            boolean connected = wifiConfigurer.configure(ssid, mEtWifiPsw.getText().toString(),
                    WifiConfigurer.getKey(this, ssid));   //设置配网的wifi热点
            // With start 0, count 1, initial delay 5 and period 1, this emits the single value 0
            // after five seconds, so the check runs once.
            Observable.intervalRange(0, 1, 5, 1, TimeUnit.SECONDS).compose(RxTransformers
                    .transformer).subscribe(new WifiConnectCheckConsumer(this, connected, ssid));

        }


    }


    @Override
    public void onScanResults(List<ScanResult> scanResults) {
        // Replaces the adapter's data, which WifiItemListener then indexes by position.
        wifiAdapter.setData(scanResults);
    }
}
