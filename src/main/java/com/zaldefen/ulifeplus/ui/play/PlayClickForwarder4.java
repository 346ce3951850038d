/*
 * Debounced click binding for a play-screen view; after the Butter Knife base class accepts a
 * click, doClick delegates it unchanged to PlayActivity.onClick.
 */
package com.zaldefen.ulifeplus.ui.play;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlayClickForwarder4 extends DebouncingOnClickListener {
  final PlayActivity_ViewBinding binding;

  final PlayActivity activity;

  PlayClickForwarder4(PlayActivity_ViewBinding binding, PlayActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
