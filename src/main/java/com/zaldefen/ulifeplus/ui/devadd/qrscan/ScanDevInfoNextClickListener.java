/*
 * Debounced listener for Next. It forwards to ScanDevInfoActivity.onClick, which reads the ID and
 * name and hands them to the presenter.
 */
package com.zaldefen.ulifeplus.ui.devadd.qrscan;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScanDevInfoNextClickListener extends DebouncingOnClickListener {
  final ScanDevInfoActivity_ViewBinding binding;
  final ScanDevInfoActivity activity;

  ScanDevInfoNextClickListener(ScanDevInfoActivity_ViewBinding binding, ScanDevInfoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
