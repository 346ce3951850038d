package com.zaldefen.ulifeplus.ui.devadd.streampsw;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends save clicks to StreamPswActivity.onClick. Taps that come too soon after the previous one
 * are dropped.
 */
class StreamPswSaveClickListener extends DebouncingOnClickListener {
  final StreamPswActivity_ViewBinding binding;

  final StreamPswActivity activity;

  StreamPswSaveClickListener(StreamPswActivity_ViewBinding binding, StreamPswActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
