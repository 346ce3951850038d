/*
 * Runs the LAN search for the newly configured camera and binds it to the account once it is
 * found. startScan and stopScan toggle LanScanner under a scanning flag, so repeated calls do
 * nothing. onDeviceFound stops the scan after a successful login. It then either hands off to the
 * view for addType 5 or binds the device with the returned token. onResult reacts to the bind
 * reply, and onScanTimeout tells the view the search ended without a result.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

import app.net.request.PlatResult;

import android.goscam.net.LanScan;
import android.os.Handler;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.mvp.BasePresenter;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.util.LanScanner;

import debug.log.core.impl.AppLogger;

public class AddQrScanPresenter extends BasePresenter<AddQrViewContract> implements
    AddQrPresenterContract, LanScanner.ScanListener, Runnable {
  Handler handler = new Handler();
  final int timeoutMillis = 2 * 1000;
  /**
   * True from startScan until the next stopScan; it keeps LanScanner from being started or stopped
   * twice.
   */
  boolean scanning;

  @Override public void onDevResult(String deviceUid, DevResult result) {

  }

  @Override public void onResult(PlatResult platResult) {
    PlatResult.PlatCmd platCmd = platResult.getPlatCmd();
    int responseCode = platResult.getResponseCode();
    showScanProgress();
    // Only bindSmartDevice replies are handled. Code 0 lets the view leave after its delay, and
    // any other code shows the mapped error message as a short toast.
    if (PlatResult.PlatCmd.bindSmartDevice == platCmd) {
      if (responseCode == 0) {
        view.showScanStopped();
      } else {
        showShortToast(ErrorMessages.getErrorMessage(responseCode));
      }
    }
  }

  @Override public void onDeviceFound(boolean loginOk, String deviceUid, String token) {//找到设备
    // A device found without a successful login is ignored, and the scan keeps running.
    if (loginOk) {
      stopScan();
      if (5 == AddDeviceInfo.getInfo().addType) {
        view.showScanError();
      } else {
        showScanSuccess();
        String devName = AddDeviceInfo.getInfo().devName;
        int devType = AddDeviceInfo.getInfo().devType;
        // Binds with the token from the LAN login plus the name and type stored in AddDeviceInfo;
        // onResult handles the bindSmartDevice reply.
        cameraManager.bindSmartDevice(token, true, devName, devType);
      }
    }

  }

  @Override public void onScanTimeout() {
    stopScan();
    view.showScanProgress();
  }

  public void release() {
    // Called from the activity's onDestroy; it also removes any pending post of this runnable.
    LanScan.getInstance().release();
    handler.removeCallbacks(this);
  }

  public void startScan() {
    if (!scanning) {
      AppLogger.log("ADD_DEV", "start_scan_lan");
      view.showScanSuccess();
      String devUid = AddDeviceInfo.getInfo().devUid;
      LanScanner.getInstance().startScan(devUid, this);
      scanning = true;
    }
  }

  /**
   * Runnable body: it asks cameraManager for the device list.
   */
  @Override public void run() {
    cameraManager.getDeviceList();
  }

  public void stopScan() {
    if (scanning) {
      AppLogger.log("ADD_DEV", "stop_scan_lan");
      LanScanner.getInstance().stopScan();
      scanning = false;
    }
  }
}
