/*
 * Click listener on the back image, installed by the view binding; each click the debouncing base
 * class lets through goes to the activity's onClick, which picks the action by view id.
 */
package com.zaldefen.ulifeplus.ui.setting.move;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final SettingMoveMotionActivity_ViewBinding binding;

  final SettingMoveMotionActivity activity;

  BackClickListener(SettingMoveMotionActivity_ViewBinding binding,
      SettingMoveMotionActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View source) {
    activity.onClick(source);
  }
}
