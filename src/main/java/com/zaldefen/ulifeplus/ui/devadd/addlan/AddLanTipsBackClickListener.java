/*
 * Debounced click listener for the back image on the tips screen, forwarding to
 * AddLanTipsActivity.onClick, which finishes the screen.
 */
package com.zaldefen.ulifeplus.ui.devadd.addlan;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddLanTipsBackClickListener extends DebouncingOnClickListener {
  final AddLanTipsActivity_ViewBinding binding;
  final AddLanTipsActivity activity;

  AddLanTipsBackClickListener(AddLanTipsActivity_ViewBinding binding, AddLanTipsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
