/*
 * Click listener that the view binding installs on the sb_audio button. Each click that passes the
 * base class's debounce is handed, with its view, to the activity's shared onClick.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AudioClickListener extends DebouncingOnClickListener {
  final CloudPlayActivity_ViewBinding binding;

  final CloudPlayActivity activity;

  AudioClickListener(CloudPlayActivity_ViewBinding binding, CloudPlayActivity activity) {
    this.binding = binding;
      this.activity = activity;
    }

    @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
