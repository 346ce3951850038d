/*
 * Turns a selection in the record-time item into a duration for the presenter: position 0, 1 or 2
 * gives 30, 60 or 90, and any other position sends 0.
 */
package com.zaldefen.ulifeplus.ui.setting;

import com.zaldefen.ulifeplus.views.CommonItemMotionView;

class RecordTimeListener implements CommonItemMotionView.ItemSelectedListener {
  final DevSettingActivityCM activity;

  RecordTimeListener(DevSettingActivityCM activity) {
    this.activity = activity;
  }

  @Override
  public void onItemSelected(int position) {
    int duration = 0;
    switch (position) {
      case 0:
        duration = 30;
        break;
      case 1:
        duration = 60;
        break;
      case 2:
        duration = 90;
        break;
    }
    activity.presenter.setRecordDuration(duration);
  }
}
