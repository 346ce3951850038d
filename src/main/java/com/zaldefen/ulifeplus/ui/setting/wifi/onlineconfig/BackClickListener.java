/*
 * Forwards a debounced click on the back image to the activity's onViewClicked, which goes back;
 * the view binding registers it when the views are bound.
 */
package com.zaldefen.ulifeplus.ui.setting.wifi.onlineconfig;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final ConfigWifiActivity_ViewBinding binding;
  final ConfigWifiActivity activity;

  BackClickListener(ConfigWifiActivity_ViewBinding binding, ConfigWifiActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked();
  }
}
