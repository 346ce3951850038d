/*
 * Forwards a click on the back image, through the debouncing base class, to
 * AddWaySelectActivity.onClick(), whose back_img case finishes the activity.
 */
package com.zaldefen.ulifeplus.ui.devadd.way;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddWayBackClickListener extends DebouncingOnClickListener {
  final AddWaySelectActivity_ViewBinding binding;

  final AddWaySelectActivity activity;

  AddWayBackClickListener(AddWaySelectActivity_ViewBinding binding, AddWaySelectActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
