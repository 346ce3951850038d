/*
 * Click listener on the cancel text of SettingMoveMotionActivityCM, installed by its view binding;
 * each click the debouncing base class passes through goes to that activity's onClick.
 */
package com.zaldefen.ulifeplus.ui.setting.move;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelClickListener extends DebouncingOnClickListener {
  final SettingMoveMotionActivityCM_ViewBinding binding;

  final SettingMoveMotionActivityCM cm;

  CancelClickListener(SettingMoveMotionActivityCM_ViewBinding binding,
      SettingMoveMotionActivityCM cm) {
    this.binding = binding;
    this.cm = cm;
  }

  @Override
  public void doClick(View source) {
    cm.onClick(source);
  }
}
