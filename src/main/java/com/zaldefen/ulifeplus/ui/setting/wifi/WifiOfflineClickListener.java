/*
 * Relays clicks on the offline-configuration row of the WiFi settings screen to
 * WifiSettingActivity.onViewClicked, after ButterKnife's debouncing drops rapid repeat taps.
 */
package com.zaldefen.ulifeplus.ui.setting.wifi;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WifiOfflineClickListener extends DebouncingOnClickListener {
  final WifiSettingActivity_ViewBinding binding;

  final WifiSettingActivity target;

  WifiOfflineClickListener(WifiSettingActivity_ViewBinding binding, WifiSettingActivity activity) {
    this.binding = binding;
    this.target = activity;
  }

  @Override
  public void doClick(View view) {
    this.target.onViewClicked(view);
  }
}
