package com.zaldefen.ulifeplus.ui.devadd.way;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Set-up button of the permission-denied dialog. It opens this app's page in system settings,
 * where the location permission can be granted; onStart asks again when the user returns.
 */
class AddWayPermissionSettingsListener implements DialogInterface.OnClickListener {
  final AddWaySelectActivity activity;

  AddWayPermissionSettingsListener(AddWaySelectActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
    activity.startActivity(intent);
  }
}
