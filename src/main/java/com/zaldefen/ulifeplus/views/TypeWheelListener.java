package com.zaldefen.ulifeplus.views;

import com.zaldefen.ulifeplus.listener.OnWheelSelectListener;

// Moves the channel wheel to the position selected on the type wheel.
class TypeWheelListener implements OnWheelSelectListener {
    final  DateTimePicker owner;

    TypeWheelListener(DateTimePicker dateTimePicker) {
        owner = dateTimePicker;
    }

    @Override
    public void onItemSelected(int newValue) {
        // This mirrors ChnWheelListener, so the two wheels always stay on the same index.
        owner.chnWheel.setCurrentItem(newValue);
    }
}
