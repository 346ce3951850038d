/*
 * Listener on the CM screen's cancel text. Clicks passed on by the debouncing base go to the
 * SettingSoundMotionActivityCM's onClick with the clicked view.
 */
package com.zaldefen.ulifeplus.ui.setting.sound;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingSoundMotionCmClickListener extends DebouncingOnClickListener {
  final SettingSoundMotionActivityCM_ViewBinding binding;

  final SettingSoundMotionActivityCM cm;

  SettingSoundMotionCmClickListener(SettingSoundMotionActivityCM_ViewBinding binding, SettingSoundMotionActivityCM cm) {
    this.binding = binding;
    this.cm = cm;
  }

  @Override
  public void doClick(View p0) {
    cm.onClick(p0);
  }
}
