/*
 * Relays debounced clicks on the next-step button to ConfigActivity.onClick, which reads the SSID
 * and password and submits them to the presenter.
 */
package com.zaldefen.ulifeplus.ui.setting.wifi.offlineconfig;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfigNextClickListener extends DebouncingOnClickListener {
  final ConfigActivity_ViewBinding binding;

  final ConfigActivity target;

  ConfigNextClickListener(ConfigActivity_ViewBinding binding, ConfigActivity activity) {
    this.binding = binding;
    this.target = activity;
  }

  @Override
  public void doClick(View view) {
    this.target.onClick(view);
  }
}
