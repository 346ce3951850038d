package com.zaldefen.ulifeplus.adapter;

import java.util.List;

/**
 * Items of a WheelsView taken from a list; each item shows as its toString().
 */
public class ListWheelAdapter<T> {
    private final List<T> items;
    private final int maximumLength;

    /**
     * @param items         the items, kept by reference
     * @param maximumLength the longest item text, in characters, the wheel is sized for
     */
    public ListWheelAdapter(List<T> items, int maximumLength) {
        this.items = items;
        this.maximumLength = maximumLength;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * null for an index outside the list.
     */
    public String getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return String.valueOf(items.get(index));
        }
        return null;
    }

    public int getMaximumLength() {
        return maximumLength;
    }
}
