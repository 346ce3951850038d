/*
 * Forwards each adapter checkbox change to GalleryPresenter.setItemSelected, which flags the file
 * at that position in the presenter's list as selected or not.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

import android.widget.CompoundButton;

class GalleryItemCheckListener implements GalleryAdapter.OnItemCheckedListener  {
  final GalleryActivity activity;

  GalleryItemCheckListener(GalleryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemCheckedChanged(CompoundButton buttonView, int position, boolean isChecked) {
    activity.presenter.setItemSelected(position, isChecked);
  }
}
