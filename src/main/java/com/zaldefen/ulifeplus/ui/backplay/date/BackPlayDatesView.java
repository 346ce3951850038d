/*
 * Calls the date presenter makes on its screen: show the no-SD dialog or a list of dates.
 */
package com.zaldefen.ulifeplus.ui.backplay.date;

import app.cloud.sdk.device.entity.FileForMonth;

import java.util.List;

interface BackPlayDatesView {

    void showNoSdDialog();

    void showDates(List<FileForMonth.MonthEventEntry> dates);

}
