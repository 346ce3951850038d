/*
 * Confirm handler for the QR tip dialog. It saves the inverse of the checkbox through the
 * presenter, so a ticked box stores false and loadQrCode skips the tip on later visits. Then it
 * closes the dialog.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

class TipConfirmListener implements View.OnClickListener {
  final AddQrActivity activity;
  final CheckBox checkBox;
  final Dialog dialog;

  TipConfirmListener(AddQrActivity activity, CheckBox checkBox, Dialog dialog) {
    this.activity = activity;
    this.checkBox = checkBox;
    this.dialog = dialog;
  }

  @Override public void onClick(View v) {
    activity.presenter.setTipShown(!checkBox.isChecked());
    dialog.dismiss();
  }
}
