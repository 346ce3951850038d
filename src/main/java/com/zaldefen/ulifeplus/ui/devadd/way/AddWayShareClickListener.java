/*
 * Forwards a debounced click on the share button to AddWaySelectActivity.onClick(), which selects
 * add type 4 and so opens ScanDevInfoActivityCM.
 */
package com.zaldefen.ulifeplus.ui.devadd.way;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddWayShareClickListener extends DebouncingOnClickListener {
  final AddWaySelectActivity_ViewBinding binding;

  final AddWaySelectActivity activity;

  AddWayShareClickListener(AddWaySelectActivity_ViewBinding binding, AddWaySelectActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
