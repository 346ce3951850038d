/*
 * Sorts playback files newest first by parsing each record time as a long.
 */
package com.zaldefen.ulifeplus.ui.backplay.file;

import com.zaldefen.ulifeplus.entity.BackPlayData;

import java.util.Comparator;

// 按文件生成时间进行降序排列
class TimeComparator implements Comparator<BackPlayData> {
    final BackPlayFileListPresenter presenter;

    TimeComparator(BackPlayFileListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int compare(BackPlayData o1, BackPlayData o2) {
        // With times in the adapter's yyyyMMddHHmmss format, numeric order equals time order; for
        // example t1=5 and t2=9 returns 1, placing o2 first. A null or non-numeric time throws
        // NumberFormatException.
        Long t1 = Long.parseLong(o1.getTime());
        Long t2 = Long.parseLong(o2.getTime());
        if (t1 < t2) {
            return 1;
        } else if (t1 > t2) {
            return -1;
        } else {
            return 0;
        }
    }
}
