/*
 * On any press of its dialog, whichever button it was, closes the dialog and then calls
 * deleteDevice on the activity's presenter.
 */
package com.zaldefen.ulifeplus.ui.setting;

import android.content.DialogInterface;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
  final DevSettingActivity activity;

  ConfirmDeleteListener(DevSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    activity.presenter.deleteDevice();
  }
}
