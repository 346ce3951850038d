/*
 * Debounced listener for the name field. It forwards to ScanDevInfoActivity.onClick, which opens
 * the name screen with the current trimmed name.
 */
package com.zaldefen.ulifeplus.ui.devadd.qrscan;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScanDevInfoNameClickListener extends DebouncingOnClickListener {
  final ScanDevInfoActivity_ViewBinding binding;
  final ScanDevInfoActivity activity;

  ScanDevInfoNameClickListener(ScanDevInfoActivity_ViewBinding binding, ScanDevInfoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
