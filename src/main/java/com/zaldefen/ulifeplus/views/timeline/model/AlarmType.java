package com.zaldefen.ulifeplus.views.timeline.model;

/**
 * Kind of a recorded event on the time scale. Each kind carries the colour its blocks are drawn
 * in; -1 means no colour was set and the view's default colour is used.
 */
public enum AlarmType {
    Normal,
    Motion,
    Sound,
    Temp;

    private int color = -1;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
