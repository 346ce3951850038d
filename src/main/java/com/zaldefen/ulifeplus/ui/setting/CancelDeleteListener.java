package com.zaldefen.ulifeplus.ui.setting;

import android.content.DialogInterface;

/**
 * Negative button of the delete confirmation: only closes the dialog, the device is kept.
 */
class CancelDeleteListener implements DialogInterface.OnClickListener {
  CancelDeleteListener(DevSettingActivity activity) {
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
