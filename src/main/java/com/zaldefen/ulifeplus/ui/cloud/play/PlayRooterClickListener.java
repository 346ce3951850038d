/*
 * Handles clicks on the fl_playRooter container: each click that survives the base class's
 * debounce goes straight to the activity's onClick together with the clicked view.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlayRooterClickListener extends DebouncingOnClickListener {
  final CloudPlayActivity_ViewBinding binding;

  final CloudPlayActivity activity;

  PlayRooterClickListener(CloudPlayActivity_ViewBinding binding, CloudPlayActivity activity) {
    this.binding = binding;
      this.activity = activity;
    }

    @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
