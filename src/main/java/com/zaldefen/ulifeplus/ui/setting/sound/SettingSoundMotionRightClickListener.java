/*
 * Listener on the save text. Clicks passed on by the debouncing base go to the activity's onClick,
 * where the right_text id triggers saveSettings.
 */
package com.zaldefen.ulifeplus.ui.setting.sound;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingSoundMotionRightClickListener extends DebouncingOnClickListener {
  final SettingSoundMotionActivity_ViewBinding binding;

  final SettingSoundMotionActivity activity;

  SettingSoundMotionRightClickListener(SettingSoundMotionActivity_ViewBinding binding, SettingSoundMotionActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClick(p0);
  }
}
