/*
 * Sets exitAfterSave before saveSetting, so the activity finishes once the presenter reports the
 * save result back.
 */
package com.zaldefen.ulifeplus.ui.setting.record;

import android.view.View;

class SaveAndExitClickListener implements View.OnClickListener {
  final TFRecordActivity activity;

  SaveAndExitClickListener(TFRecordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.exitAfterSave = true;
    activity.saveSetting();
  }
}
