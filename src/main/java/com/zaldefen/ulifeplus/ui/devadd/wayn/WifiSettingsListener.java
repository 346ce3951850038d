package com.zaldefen.ulifeplus.ui.devadd.wayn;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * Set-up button of the Wi-Fi dialog. It opens the system Wi-Fi settings; onStart checks again when
 * the screen returns.
 */
class WifiSettingsListener implements DialogInterface.OnClickListener {
  final AddWaySelectActivity activity;

  WifiSettingsListener(AddWaySelectActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
  }
}
