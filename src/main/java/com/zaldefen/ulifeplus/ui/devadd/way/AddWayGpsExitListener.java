/*
 * Handles the exit button of the location-services dialog shown from onStart() by finishing
 * AddWaySelectActivity.
 */
package com.zaldefen.ulifeplus.ui.devadd.way;

import android.content.DialogInterface;

class AddWayGpsExitListener implements DialogInterface.OnClickListener {
  final AddWaySelectActivity activity;

  AddWayGpsExitListener(AddWaySelectActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog ,int id) {
    activity.finish();
  }
}
