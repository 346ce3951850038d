/*
 * Orders month event entries by their numeric date, newest first.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import app.cloud.sdk.device.entity.FileForMonth;

import java.util.Comparator;

class RecordTimeDescComparator implements Comparator<FileForMonth.MonthEventEntry> {
    final CloudPlayPresenter presenter;
    RecordTimeDescComparator(CloudPlayPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Newest first: field date is parsed as a long. A non-numeric value throws NumberFormatException.
     */
    @Override
    public int compare(FileForMonth.MonthEventEntry obj1, FileForMonth.MonthEventEntry obj2) {
        long time1 = Long.parseLong(obj1.date);
        long time2 = Long.parseLong(obj2.date);

        // The comparison is reversed. For dates 20 and 10, compare(20, 10) returns -1, so 20 sorts
        // first. Explicit comparisons avoid the overflow that subtracting two large longs could
        // cause.
        if (time1 < time2) return 1;
        if (time1 > time2) return -1;

        return 0;
    }
}
