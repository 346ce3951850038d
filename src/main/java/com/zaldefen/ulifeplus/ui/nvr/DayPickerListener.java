/*
 * Forwards a date chosen in the playback day picker to the presenter's view as the search's start
 * day.
 */
package com.zaldefen.ulifeplus.ui.nvr;

import com.zaldefen.ulifeplus.views.PickerConfig;

import java.util.Date;

class DayPickerListener implements PickerConfig.PickerListener {
  final PlayBackPresenter presenter;

  DayPickerListener(PlayBackPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onDateSelected(Date date) {
    presenter.view.showStartDate(date);
  }
}
