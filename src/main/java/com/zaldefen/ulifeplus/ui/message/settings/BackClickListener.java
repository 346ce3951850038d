/*
 * Forwards a debounced click on the settings screen's back image to the activity's onViewClicked,
 * which takes no view and simply goes back.
 */
package com.zaldefen.ulifeplus.ui.message.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final MessageSettingsActivity_ViewBinding binding;

  final MessageSettingsActivity activity;

  BackClickListener(MessageSettingsActivity_ViewBinding binding, MessageSettingsActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked();
  }
}
