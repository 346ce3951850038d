package com.zaldefen.ulifeplus.ui.cloud.play;

import a.c.b.b.c.m.a_2;

import java.util.Comparator;

class RecordTimeDescComparator implements Comparator<a_2> {
    final CloudPlayPresenter presenter;
    RecordTimeDescComparator(CloudPlayPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Newest first: field b is parsed as a long. A non-numeric value throws NumberFormatException.
     */
    @Override
    public int compare(a_2 obj1, a_2 obj2) {
        long time1 = Long.parseLong(obj1.b);
        long time2 = Long.parseLong(obj2.b);

        if (time1 < time2) return 1;
        if (time1 > time2) return -1;

        return 0;
    }
}
