package com.zaldefen.ulifeplus.listener;

/**
 * Told the index a wheel settled on.
 */
public interface OnWheelSelectListener {
    void onItemSelected(int newValue);
}
