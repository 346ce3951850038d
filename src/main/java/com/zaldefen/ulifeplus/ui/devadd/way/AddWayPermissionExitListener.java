/*
 * Handles the exit button of the permission-denied dialog shown from onRequestPermissionsResult()
 * by finishing AddWaySelectActivity.
 */
package com.zaldefen.ulifeplus.ui.devadd.way;

import android.content.DialogInterface;

class AddWayPermissionExitListener implements DialogInterface.OnClickListener {
  final AddWaySelectActivity activity;

  AddWayPermissionExitListener(AddWaySelectActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.finish();
  }
}
