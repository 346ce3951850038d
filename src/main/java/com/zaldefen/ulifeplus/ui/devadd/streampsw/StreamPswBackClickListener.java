/*
 * Forwards a click on the back image, through the debouncing base class, to
 * StreamPswActivity.onClick(), whose back_img case finishes the activity.
 */
package com.zaldefen.ulifeplus.ui.devadd.streampsw;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StreamPswBackClickListener extends DebouncingOnClickListener {
  final StreamPswActivity_ViewBinding binding;

  final StreamPswActivity activity;

  StreamPswBackClickListener(StreamPswActivity_ViewBinding binding, StreamPswActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
