/*
 * Passes a time chosen in the from-time picker to the presenter's view as the search's start hour
 * and minute.
 */
package com.zaldefen.ulifeplus.ui.nvr;

import com.zaldefen.ulifeplus.views.PickerConfig;

import java.util.Date;

class FromTimeListener implements PickerConfig.PickerListener {
  final PlayBackPresenter presenter;

  FromTimeListener(PlayBackPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onDateSelected(Date date) {
    presenter.view.showDate(date);
  }
}
