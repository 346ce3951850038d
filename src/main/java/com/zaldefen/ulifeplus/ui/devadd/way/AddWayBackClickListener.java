package com.zaldefen.ulifeplus.ui.devadd.way;

import android.view.View;

import butterknife.internal.DebouncingClickListener;

/**
 * Sends back clicks to AddWaySelectActivity.onClick, which finishes the screen. Rapid repeat taps
 * are dropped.
 */
class AddWayBackClickListener extends DebouncingClickListener {
  final AddWaySelectActivity_ViewBinding binding;

  final AddWaySelectActivity activity;

  AddWayBackClickListener(AddWaySelectActivity_ViewBinding binding, AddWaySelectActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
