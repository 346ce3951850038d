/*
 * Debounced listener for the back arrow. It forwards to ScanDevInfoActivity.onClick, where the
 * back_img id finishes the screen.
 */
package com.zaldefen.ulifeplus.ui.devadd.qrscan;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScanDevInfoBackClickListener extends DebouncingOnClickListener {
  final ScanDevInfoActivity_ViewBinding binding;
  final ScanDevInfoActivity activity;

  ScanDevInfoBackClickListener(ScanDevInfoActivity_ViewBinding binding, ScanDevInfoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
