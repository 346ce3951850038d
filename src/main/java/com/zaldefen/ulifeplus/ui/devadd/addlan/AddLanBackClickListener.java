/*
 * Debounced click listener for the back image that forwards the click to AddLanActivity.onClick,
 * which finishes the screen for that id.
 */
package com.zaldefen.ulifeplus.ui.devadd.addlan;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddLanBackClickListener extends DebouncingOnClickListener {
  final AddLanActivity_ViewBinding binding;
  final AddLanActivity activity;

  AddLanBackClickListener(AddLanActivity_ViewBinding binding, AddLanActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
