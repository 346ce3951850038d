/*
 * Sends a debounced click to DevSettingActivity.onClick with the clicked view; the binding
 * constructor attaches one instance to the temperature alarm setting item.
 */
package com.zaldefen.ulifeplus.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TempAlarmClickListener extends DebouncingOnClickListener {
  final DevSettingActivity_ViewBinding binding;
  final DevSettingActivity activity;

  TempAlarmClickListener(DevSettingActivity_ViewBinding binding, DevSettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
