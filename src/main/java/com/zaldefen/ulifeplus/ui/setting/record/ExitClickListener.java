/*
 * Finishes the TF record activity without saving; used as the discard choice of the save dialog.
 */
package com.zaldefen.ulifeplus.ui.setting.record;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
  final TFRecordActivity activity;

  ExitClickListener(TFRecordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
