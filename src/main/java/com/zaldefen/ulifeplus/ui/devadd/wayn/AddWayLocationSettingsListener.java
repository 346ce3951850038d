/*
 * Dialog button listener that sends the user to the system location source settings from the
 * GPS-disabled dialog.
 */
package com.zaldefen.ulifeplus.ui.devadd.wayn;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class AddWayLocationSettingsListener implements DialogInterface.OnClickListener {
  final AddWaySelectActivity activity;

  AddWayLocationSettingsListener(AddWaySelectActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    Intent startSettings = new Intent();
    startSettings.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    // When the user comes back, the activity's onStart runs again and repeats the GPS check.
    activity.startActivityForResult(startSettings, 2);
  }
}
