/*
 * Debounced click handler that ScanDevInfoActivity_ViewBinding attaches to the device name field,
 * so rapid repeated taps are dropped by the butterknife base class before reaching the activity.
 */
package com.zaldefen.ulifeplus.ui.devadd.qrscann;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeviceNameClickListener extends DebouncingOnClickListener {
  final ScanDevInfoActivity_ViewBinding binding;

  final ScanDevInfoActivity activity;

  DeviceNameClickListener(final ScanDevInfoActivity_ViewBinding binding,
      final ScanDevInfoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The activity picks its action by view id, so a click here opens the name editor with the
    // current name.
    activity.onClick(view);
  }
}
