/*
 * Debounced click listener for the btn_can_listen button. It forwards to AddQrActivity.onClick,
 * which asks the presenter to open the scan screen.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CanListenClickDelegate extends DebouncingOnClickListener {
  final AddQrActivity_ViewBinding binding;
  final AddQrActivity activity;

  CanListenClickDelegate(AddQrActivity_ViewBinding binding, AddQrActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
