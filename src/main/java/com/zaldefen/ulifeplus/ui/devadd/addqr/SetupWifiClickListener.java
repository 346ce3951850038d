/*
 * Handles the setup button on the Wi-Fi failure dialog. It dismisses the dialog and starts
 * ConfigActivity for the device UID stored in AddDeviceInfo. The scan screen is not finished.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

import android.view.View;

import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.ui.setting.wifi.offlineconfig.ConfigActivity;

class SetupWifiClickListener implements View.OnClickListener {
  final AddQrScanActivity activity;

  SetupWifiClickListener(AddQrScanActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.wifiFailDialog.dismiss();
    String devUid = AddDeviceInfo.getInfo().devUid;
    ConfigActivity.start(activity, devUid);
  }
}
