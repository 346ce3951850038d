package com.zaldefen.ulifeplus.adapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The whole numbers from minValue to maxValue for a WheelsView, two digits at least (9 shows as
 * "09"). Index 0 is minValue.
 */
public class NumericWheelAdapter extends ListWheelAdapter<String> {

    public NumericWheelAdapter(int minValue, int maxValue) {
        super(numbers(minValue, maxValue), Math.max(2, Math.max(String.valueOf(minValue).length(), String.valueOf(maxValue).length())));
    }

    private static List<String> numbers(int minValue, int maxValue) {
        List<String> list = new ArrayList<>();
        for (int i = minValue; i <= maxValue; i++) {
            list.add(String.format(Locale.ENGLISH, "%02d", i));
        }
        return list;
    }
}
