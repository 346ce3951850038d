/*
 * Rebuilds a DateTimePicker's day wheel whenever its month wheel changes. Month length comes from
 * the shared 31-day and 30-day lists, and February's length comes from the year wheel's current
 * year. The day position is then pulled back inside the new range.
 */
package com.zaldefen.ulifeplus.views;

import com.zaldefen.ulifeplus.adapter.NumericWheelAdapter;
import com.zaldefen.ulifeplus.listener.OnWheelSelectListener;

import java.util.List;

class MonthWheelListener implements OnWheelSelectListener {
    final  DateTimePicker owner;
    final  List longMonths;
    final  List shortMonths;

    MonthWheelListener(DateTimePicker dateTimePicker, List list, List list1) {
        owner = dateTimePicker;
        longMonths = list;
        shortMonths = list1;
    }

    @Override
    public void onItemSelected(int newValue) {
        // The wheel gives a 0-based position; adding one gives the month number that is stored as
        // a string in the lists.
        newValue++;
        int i = 0;
        if (longMonths.contains(String.valueOf(newValue))) {
            owner.dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
            i = 31;
        } else if (shortMonths.contains(String.valueOf(newValue))) {
            owner.dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
            i = 30;
        } else if ((((owner.yearWheel.getCurrentItem() + owner.startYear) % 4 == 0) && ((owner.yearWheel.getCurrentItem() + owner.startYear) % 100 != 0)) || (owner.yearWheel.getCurrentItem() + owner.startYear) % 400 == 0) {
            owner.dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
            i = 29;
        } else {
            owner.dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
            i = 28;
        }
        // Example: day 31 is at position 30; picking April sets i to 30, so the position drops to
        // 29, which is day 30.
        if (owner.dayWheel.getCurrentItem() > i - 1) {
            owner.dayWheel.setCurrentItem(i - 1);
        }
    }
}
