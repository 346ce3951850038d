/*
 * Relays debounced clicks on the offline config screen's back image to ConfigActivity.onClick,
 * which calls onBackPressed for the back_img id. Repeat taps are dropped until clicks are
 * re-enabled.
 */
package com.zaldefen.ulifeplus.ui.setting.wifi.offlineconfig;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfigBackClickListener extends DebouncingOnClickListener {
  final ConfigActivity_ViewBinding binding;

  final ConfigActivity target;

  ConfigBackClickListener(ConfigActivity_ViewBinding binding, ConfigActivity activity) {
    this.binding = binding;
    this.target = activity;
  }

  @Override
  public void doClick(View view) {
    this.target.onClick(view);
  }
}
