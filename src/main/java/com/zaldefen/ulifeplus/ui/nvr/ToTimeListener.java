/*
 * Passes a time chosen in the to-time picker to the presenter's view as the search's end hour and
 * minute.
 */
package com.zaldefen.ulifeplus.ui.nvr;

import com.zaldefen.ulifeplus.views.PickerConfig;

import java.util.Date;

class ToTimeListener implements PickerConfig.PickerListener {
  final PlayBackPresenter presenter;

  ToTimeListener(PlayBackPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onDateSelected(Date date) {
    presenter.view.showEndDate(date);
  }
}
