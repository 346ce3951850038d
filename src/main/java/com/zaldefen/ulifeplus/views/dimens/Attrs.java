/*
 * Re-exports the styleable arrays and attribute indexes of three custom views under short constant
 * names. Code can pass an array such as ScaleView to obtainStyledAttributes and read each value
 * with the index constant that shares the array's prefix. Each index is a position inside its own
 * array, so it is only meaningful with that array. The private constructor keeps the class from
 * being instantiated; it only holds constants.
 */
package com.zaldefen.ulifeplus.views.dimens;

import com.projectnursery.smartcameraplus.R;

/**
 * Attribute arrays and indexes of the time scale views, taken from the app's declare-styleables.
 */
public final class Attrs {
    /**
     * Indexes into the EventView array: two event colours and the indicator's colour and width.
     */
    public static final int[] EventView = R.styleable.EventView;
    public static final int EventView_alarm_event_color = R.styleable.EventView_alarm_event_color;
    public static final int EventView_indicator_color = R.styleable.EventView_indicator_color;
    public static final int EventView_indicator_width = R.styleable.EventView_indicator_width;
    public static final int EventView_normal_event_color = R.styleable.EventView_normal_event_color;

    /**
     * Indexes into the ScaleView array: line colour and width, and the heights of the three scale
     * lengths.
     */
    public static final int[] ScaleView = R.styleable.ScaleView;
    public static final int ScaleView_lineColor = R.styleable.ScaleView_lineColor;
    public static final int ScaleView_lineWidth = R.styleable.ScaleView_lineWidth;
    public static final int ScaleView_longScaleHeight = R.styleable.ScaleView_longScaleHeight;
    public static final int ScaleView_mediumScaleHeight = R.styleable.ScaleView_mediumScaleHeight;
    public static final int ScaleView_shortScaleHeight = R.styleable.ScaleView_shortScaleHeight;

    /**
     * Indexes into the TimeScaleRecyclerView array: the centre line's colour, height and width.
     */
    public static final int[] TimeScaleRecyclerView = R.styleable.TimeScaleRecyclerView;
    public static final int TimeScaleRecyclerView_center_line_color = R.styleable.TimeScaleRecyclerView_center_line_color;
    public static final int TimeScaleRecyclerView_center_line_height = R.styleable.TimeScaleRecyclerView_center_line_height;
    public static final int TimeScaleRecyclerView_center_line_width = R.styleable.TimeScaleRecyclerView_center_line_width;

    private Attrs() {
    }
}
