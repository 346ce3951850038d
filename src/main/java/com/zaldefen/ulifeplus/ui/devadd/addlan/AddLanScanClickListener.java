/*
 * Debounced click listener for the scan button that forwards the click to AddLanActivity.onClick,
 * which starts the presenter's scan.
 */
package com.zaldefen.ulifeplus.ui.devadd.addlan;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddLanScanClickListener extends DebouncingOnClickListener {
  final AddLanActivity_ViewBinding binding;
  final AddLanActivity activity;

  AddLanScanClickListener(AddLanActivity_ViewBinding binding, AddLanActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
