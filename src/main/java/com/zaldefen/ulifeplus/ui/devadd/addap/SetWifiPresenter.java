/*
 * Supplies the Wi-Fi screen with the phone's latest scan results, sorted by WifiLevelComparator.
 * The two result callbacks from ApPresenterContract do nothing.
 */
package com.zaldefen.ulifeplus.ui.devadd.addap;

import app.net.request.PlatResult;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.mvp.BasePresenter;

import java.util.Collections;
import java.util.List;

public class SetWifiPresenter extends BasePresenter<ApScanView> implements ApPresenterContract {

  @Override
  public void onResult(PlatResult platResult) {

  }

  @Override
  public void onDevResult(String uid, DevResult result) {

  }

  public void showScanResults(WifiManager wifiManager){
    // WifiManager returns the results of the most recent scan; it does not start a new one.
    List<ScanResult> scanResults = wifiManager.getScanResults();
    Log.e("jdoe","addhWifiList: "+scanResults.size());
    // Sorts the list in place and hands that same list to the view.
    Collections.sort(scanResults, new WifiLevelComparator(this));
    view.onScanResults(scanResults);
  }
}
