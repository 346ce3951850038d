/*
 * Debounced listener for the scan button. It forwards to ScanDevInfoActivity.onClick, which starts
 * the capture screen for a result with request code 0.
 */
package com.zaldefen.ulifeplus.ui.devadd.qrscan;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScanDevInfoQrClickListener extends DebouncingOnClickListener {
  final ScanDevInfoActivity_ViewBinding binding;
  final ScanDevInfoActivity activity;

  ScanDevInfoQrClickListener(ScanDevInfoActivity_ViewBinding binding, ScanDevInfoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
