/*
 * Dialog button listener that closes AddWaySelectActivity; it is used for the exit button of the
 * GPS-disabled dialog shown in onStart.
 */
package com.zaldefen.ulifeplus.ui.devadd.wayn;

import android.content.DialogInterface;

class AddWayFinishListener implements DialogInterface.OnClickListener {
  final AddWaySelectActivity activity;

  AddWayFinishListener(AddWaySelectActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.finish();
  }
}
