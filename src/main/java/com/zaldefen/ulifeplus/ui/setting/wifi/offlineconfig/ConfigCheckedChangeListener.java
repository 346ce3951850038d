/*
 * Passes every checked change of the show-password checkbox straight to
 * ConfigActivity.onCheckedChanged; unlike the click listeners it has no debouncing, so each toggle
 * is delivered.
 */
package com.zaldefen.ulifeplus.ui.setting.wifi.offlineconfig;

import android.widget.CompoundButton;

class ConfigCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  final ConfigActivity_ViewBinding binding;

  final ConfigActivity target;

  ConfigCheckedChangeListener(ConfigActivity_ViewBinding binding, ConfigActivity activity) {
    this.binding = binding;
    this.target = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean checked) {
    this.target.onCheckedChanged(button, checked);
  }
}
