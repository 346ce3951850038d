// Stand-in for com.wx.wheelview.adapter.ArrayWheelAdapter (the venshine WheelView library, not served
// by Maven Central): holds the items a WheelView shows, each shown as its text.
package com.wx.wheelview.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ArrayWheelAdapter<T> {

    private List<T> data = new ArrayList<>();

    public ArrayWheelAdapter(Context context) {
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public String getText(int position) {
        return String.valueOf(data.get(position));
    }
}
