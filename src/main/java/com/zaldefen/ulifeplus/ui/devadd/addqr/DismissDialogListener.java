/*
 * Click listener that only closes the given dialog; AddQrActivity attaches it to the no-light help
 * dialog's confirm button.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
  final AddQrActivity activity;
  final Dialog dialog;

  DismissDialogListener(AddQrActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override public void onClick(View v) {
    dialog.dismiss();
  }
}
