/*
 * Forwards a debounced click on the smart Wi-Fi button to AddWaySelectActivity.onClick(), which
 * selects add type 1 and so opens ConfigWifiActivityCM.
 */
package com.zaldefen.ulifeplus.ui.devadd.way;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddWayWifiClickListener extends DebouncingOnClickListener {
  final AddWaySelectActivity_ViewBinding binding;

  final AddWaySelectActivity activity;

  AddWayWifiClickListener(AddWaySelectActivity_ViewBinding binding, AddWaySelectActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
