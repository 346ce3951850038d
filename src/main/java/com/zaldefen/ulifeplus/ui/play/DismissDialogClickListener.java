/*
 * Dismisses the presenter's not-Wi-Fi dialog on click; the null check makes the click harmless
 * when no dialog exists.
 */
package com.zaldefen.ulifeplus.ui.play;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
  final PlayPresenter presenter;

  DismissDialogClickListener(PlayPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onClick(View v) {
    if (presenter.notWifiDialog != null) {
      presenter.notWifiDialog.dismiss();
    }
  }
}
