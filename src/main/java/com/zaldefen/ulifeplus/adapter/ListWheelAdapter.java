package com.zaldefen.ulifeplus.adapter;

import java.util.List;

/**
 * Items of a WheelsView taken from a list; each item shows as its toString().
 */
public class ListWheelAdapter<T> {
    private final List<T> items;

    /**
     * @param items         the items, kept by reference
     * @param maximumLength the longest item text, in characters; the wheel does not use it
     */
    public ListWheelAdapter(List<T> items, int maximumLength) {
        this.items = items;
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
}
