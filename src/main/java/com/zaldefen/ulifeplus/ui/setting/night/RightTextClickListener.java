/*
 * Passes each debounced click on the title bar's right text to the activity's onClick. That
 * method's switch has no case for this view, so nothing follows.
 */
package com.zaldefen.ulifeplus.ui.setting.night;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RightTextClickListener extends DebouncingOnClickListener {
  final SettingNightActivity_ViewBinding binding;

  final SettingNightActivity activity;

  RightTextClickListener(SettingNightActivity_ViewBinding binding,
      SettingNightActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
