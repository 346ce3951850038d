/*
 * Click listener on the save text, installed by the view binding; each click the debouncing base
 * class passes through goes to the activity's onClick, which dispatches by view id.
 */
package com.zaldefen.ulifeplus.ui.setting.move;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RightTextClickListener extends DebouncingOnClickListener {
  final SettingMoveMotionActivity_ViewBinding binding;

  final SettingMoveMotionActivity activity;

  RightTextClickListener(SettingMoveMotionActivity_ViewBinding binding,
      SettingMoveMotionActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View source) {
    activity.onClick(source);
  }
}
