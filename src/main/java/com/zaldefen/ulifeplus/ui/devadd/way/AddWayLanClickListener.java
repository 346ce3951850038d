/*
 * Forwards a debounced click on the LAN button to AddWaySelectActivity.onClick(), which selects
 * add type 3 and so opens ScanDevInfoActivityCM.
 */
package com.zaldefen.ulifeplus.ui.devadd.way;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddWayLanClickListener extends DebouncingOnClickListener {
  final AddWaySelectActivity_ViewBinding binding;

  final AddWaySelectActivity activity;

  AddWayLanClickListener(AddWaySelectActivity_ViewBinding binding, AddWaySelectActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
