/*
 * Passes each debounced click on the back arrow to the night settings activity's onClick, which
 * finishes it. It keeps the binding that attached it alongside that activity.
 */
package com.zaldefen.ulifeplus.ui.setting.night;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackImgClickListener extends DebouncingOnClickListener {
  final SettingNightActivity_ViewBinding binding;

  final SettingNightActivity activity;

  BackImgClickListener(SettingNightActivity_ViewBinding binding,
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
