/*
 * Passes debounced taps on the camera button, wired by the view binding, to the activity's
 * onViewClicked, where the view id chooses the action.
 */
package com.zaldefen.ulifeplus.ui.notification;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CameraClickListener extends DebouncingOnClickListener {
  final NotificationDetailActivity_ViewBinding binding;

  final NotificationDetailActivity activity;

  CameraClickListener(NotificationDetailActivity_ViewBinding binding, NotificationDetailActivity activity){
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
