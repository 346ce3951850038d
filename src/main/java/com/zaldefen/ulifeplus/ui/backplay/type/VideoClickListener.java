/*
 * Listener the view binding attaches to the video row. Once the debouncing base class lets a click
 * through, doClick hands the view to the activity's onClick, which maps it to type 0.
 */
package com.zaldefen.ulifeplus.ui.backplay.type;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoClickListener extends DebouncingOnClickListener {
  final BackPlayTypesActivity_ViewBinding binding;
final BackPlayTypesActivity activity;

  VideoClickListener(BackPlayTypesActivity_ViewBinding binding, BackPlayTypesActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    this.activity.onClick(p0);
  }
}
