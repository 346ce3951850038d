/*
 * Handles the set-up button of the location-services dialog by opening the system location
 * settings with request code 2. onStart() repeats its check when the activity returns to view.
 */
package com.zaldefen.ulifeplus.ui.devadd.way;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class AddWayLocationSettingsListener implements DialogInterface.OnClickListener {
  final AddWaySelectActivity activity;

  AddWayLocationSettingsListener(AddWaySelectActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog ,int id) {
    Intent intent = new Intent();
    intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    activity.startActivityForResult(intent ,2);
  }
}
