/*
 * Dialog button listener that closes AddWaySelectActivity; it is used for the exit button after a
 * denied permission result.
 */
package com.zaldefen.ulifeplus.ui.devadd.wayn;

import android.content.DialogInterface;

class AddWayExitListener implements DialogInterface.OnClickListener {
  final AddWaySelectActivity activity;

  AddWayExitListener(AddWaySelectActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.finish();
  }
}
