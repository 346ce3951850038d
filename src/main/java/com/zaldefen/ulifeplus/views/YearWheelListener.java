/*
 * Rebuilds a DateTimePicker's day wheel whenever its year wheel changes. Month length comes from
 * the month wheel and the shared month lists, and the new year matters only for February. The day
 * position is then clamped into the new range.
 */
package com.zaldefen.ulifeplus.views;

import com.zaldefen.ulifeplus.adapter.NumericWheelAdapter;
import com.zaldefen.ulifeplus.listener.OnWheelSelectListener;

import java.util.List;

class YearWheelListener implements OnWheelSelectListener {
    final  DateTimePicker owner;
    final  List longMonths;
    final  List shortMonths;

    YearWheelListener(DateTimePicker dateTimePicker, List list, List list1) {
        owner = dateTimePicker;
        longMonths = list;
        shortMonths = list1;
    }

    @Override
    public void onItemSelected(int newValue) {
        // Example: position 10 with startYear 1990 is 2000, a leap year because 2000 % 400 == 0;
        // position 110 is 2100, which is not a leap year.
        newValue += owner.startYear;
        int i = 0;
        if (longMonths.contains(String.valueOf(owner.monthWheel.getCurrentItem() + 1))) {
            owner.dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
            i = 31;
        } else if (shortMonths.contains(String.valueOf(owner.monthWheel.getCurrentItem() + 1))) {
            owner.dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
            i = 30;
        } else if ((newValue % 4 == 0 && newValue % 100 != 0) || newValue % 400 == 0) {
            owner.dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
            i = 29;
        } else {
            owner.dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
            i = 28;
        }
        // Example: day 29 of February in a leap year, moved to a non-leap year, gives i = 28 and
        // position 27.
        if (owner.dayWheel.getCurrentItem() > i - 1) {
            owner.dayWheel.setCurrentItem(i - 1);
        }
    }
}
