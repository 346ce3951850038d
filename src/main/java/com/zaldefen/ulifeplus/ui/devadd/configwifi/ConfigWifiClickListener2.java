/*
 * Passes a debounced click on its bound view to ConfigWifiActivity.onClick. ButterKnife's base
 * class drops the repeat clicks of a quick burst.
 */
package com.zaldefen.ulifeplus.ui.devadd.configwifi;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfigWifiClickListener2 extends DebouncingOnClickListener {
  final ConfigWifiActivity_ViewBinding binding;
  final ConfigWifiActivity activity;

  ConfigWifiClickListener2(ConfigWifiActivity_ViewBinding binding, ConfigWifiActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
