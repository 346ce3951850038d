package com.zaldefen.ulifeplus.util;

import android.content.Context;
import android.goscam.net.LanScan;
import android.goscam.net.LanScanCallback;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import debug.log.core.impl.AppLogger;

/**
 * Single shared instance; it acts both as the scan callback and as the timeout Runnable posted on
 * the main looper.
 */
public class LanScanner implements LanScanCallback, Runnable {

    private static LanScanner instance = new LanScanner();
    public static LanScanner getInstance(){
        return instance;
    }

    /**
     * 1000*60*2 = 120000 ms.
     */
    private final long timeoutMillis = 1000*60*2; // 120 seconds
    Handler handler = new Handler(Looper.getMainLooper());
    ScanListener listener;
     String deviceUid;
     boolean found;
    static WifiManager.MulticastLock multicastLock;

    public static void acquireMulticastLock(Context mContext) {
        // Releases any earlier lock first, so at most one lock is held through the static field.
        releaseMulticastLock();
        try {
            WifiManager wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            multicastLock = wifiManager.createMulticastLock("multicastLock");
            multicastLock.acquire();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void releaseMulticastLock() {
        if(multicastLock!=null){
            try {
                multicastLock.release();
            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                // Cleared even if release throws, so a failed release is not retried.
                multicastLock = null;
            }
        }
    }

    /**
     * Starts a new lan scan for the designated device.
     * @param listener Called when the device is found or if the scan times out
     */
    public void startScan(String deviceUid,ScanListener listener) {
        this.found = false;
        this.listener = listener;
        this.deviceUid = deviceUid;

        AppLogger.log("ADD_SCAN" ,"startScanLan:::");
        // The timeout is posted before the scan starts, so it runs even if LanScan reports
        // nothing.
        handler.postDelayed(this, timeoutMillis);
        LanScan mLan = LanScan.getInstance();
        mLan.addCallback(this);
        mLan.start();
    }

    /**
     * Stops the lan scan so it will never call onScanTimeout method from ScanListener
     */
    public void stopScan() {
        handler.removeCallbacks(this);
        AppLogger.log("ADD_SCAN" ,"stopScanLan:::" );
        // With listener null, later scan callbacks return early and nothing further is reported.
        listener = null;
        LanScan.getInstance().removeCallback(this);
        LanScan.getInstance().stop();
    }


    /**
     * @param uid 扫描返回
     */
    @Override
    public void onLanScanCallback(String uid, String ip, long ms, int mode) {
        Log.e("ADD_SCAN123" , "onLanScanCallback :: uid=" + uid + ",ip=" + ip + ",ms=" + ms+",devUid="+deviceUid);

        if (listener==null)
            return;

        // Matches when either uid contains the other, so a partial uid matches. Only the first
        // match posts a task; found stays set, so other cameras answering after it do not clear
        // the flag the task passes on.
        if(!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(deviceUid) && (deviceUid.contains(uid)||uid.contains(deviceUid)) && !found){
            found = true;
            // Moves notification onto the main looper, whatever thread LanScan calls back on.
            handler.post(new FoundDeviceTask(this,uid));
        }
    }

    /**
     * LanScanner的Runnable:当设定的timeoutMillis时间已到,调用listener.onScanTimeout();
     */
    @Override
    public void run() {
        AppLogger.log("ADD_SCAN" ,"onLanScanTimeOut:::" ) ;
        // Runs on the main looper once the timeout passes unless stopScan or a found device
        // removed it first.
        listener.onScanTimeout();
    }

    public interface ScanListener{
        void onDeviceFound(boolean flag, String uid,String deviceUid);
        void onScanTimeout();
    }
}
