/*
 * Handles the return button on the Wi-Fi failure dialog. It dismisses that dialog and opens
 * MainActivityCM, finishing the scan screen. wifiFailDialog exists only after showFailDialog has
 * built it for addType 5.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

import android.view.View;

import com.zaldefen.ulifeplus.ui.main.MainActivityCM;

class ReturnToMainClickListener implements View.OnClickListener {
  final AddQrScanActivity activity;

  ReturnToMainClickListener(AddQrScanActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.wifiFailDialog.dismiss();
    activity.openActivityAndFinish(MainActivityCM.class);
  }
}
