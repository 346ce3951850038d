package com.zaldefen.ulifeplus.views;

import com.zaldefen.ulifeplus.listener.OnWheelSelectListener;

// Moves the type wheel to the position selected on the channel wheel.
class ChnWheelListener implements OnWheelSelectListener {
    final  DateTimePicker owner;

    ChnWheelListener(DateTimePicker dateTimePicker) {
        owner = dateTimePicker;
    }

    @Override
    public void onItemSelected(int newValue) {
        // The index passes straight across, so both wheels must list the same number of entries.
        owner.typeWheel.setCurrentItem(newValue);
    }
}
