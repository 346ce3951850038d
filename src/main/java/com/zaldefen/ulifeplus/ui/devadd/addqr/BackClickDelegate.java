/*
 * Debounced click listener for the QR screen's back image. It forwards to AddQrActivity.onClick,
 * which finishes the activity for back_img.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickDelegate extends DebouncingOnClickListener {
  final AddQrActivity_ViewBinding binding;
  final AddQrActivity activity;

  BackClickDelegate(AddQrActivity_ViewBinding binding, AddQrActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
