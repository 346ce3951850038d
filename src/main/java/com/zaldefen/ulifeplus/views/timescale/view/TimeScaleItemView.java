/*
 * One item of the time scale: it shows one interval starting at scaleStartTime, with left and
 * right time labels, a ScaleView whose measured width is the interval's pixel length, and an
 * EventView drawing event bars. The adapter binds it by calling setWidth, setAlignPadding,
 * updateTimeText, which sets scaleStartTime, and then setEvents. The new width and the event bars
 * take effect in the next onMeasure, which clips each event to the interval and converts it to x
 * positions. All time-to-pixel conversions use the interval length from the static
 * ScaleView.timeScale, so they follow scale changes made anywhere.
 */
package com.zaldefen.ulifeplus.views.timescale.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.projectnursery.smartcameraplus.R;
import com.zaldefen.ulifeplus.views.timeline.model.AlarmType;
import com.zaldefen.ulifeplus.views.timeline.model.CameraEvent;
import com.zaldefen.ulifeplus.views.timeline.model.CenterPosition;
import com.zaldefen.ulifeplus.views.timeline.model.EventBlock;
import com.zaldefen.ulifeplus.views.timeline.DebugLog;
import com.zaldefen.ulifeplus.views.timeline.TimelineUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimeScaleItemView extends LinearLayout {
    private TextView leftTimeText, rightTimeText;
    private EventView eventView;
    private ScaleView scaleView;
    /**
     * Requested width of the inflated content; zero or less means the default dimension is used in
     * onMeasure.
     */
    private int itemWidth = -1;
    /**
     * Start of this item's interval in seconds, -1 until updateTimeText runs.
     */
    private long scaleStartTime = -1;
    private List<CameraEvent> eventList = new ArrayList<>();
    private List<EventBlock> eventRectList = new ArrayList<>();
    private List<CameraEvent> secondaryEventList = new ArrayList<>();
    private List<EventBlock> secondaryEventRectList = new ArrayList<>();
    private int alignMode;//对齐方式

    public TimeScaleItemView(Context context) {
        this(context, null);
    }

    public TimeScaleItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeScaleItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without attaching, then added as child 0, whose layout width onMeasure
        // overrides.
        View view = inflater.inflate(R.layout.layout_time_scale_normal_item_view, this, false);
        addView(view);
        leftTimeText = (TextView) findViewById(R.id.leftTvTextTime);
        rightTimeText = (TextView) findViewById(R.id.rightTvTextTime);
        eventView = (EventView) findViewById(R.id.eventView);
        scaleView = (ScaleView) findViewById(R.id.scaleView);
    }

    private EventBlock createEventRect(long startTime, long endTime, AlarmType eventType) {
        float startX = this.timeToX(startTime);
        float endX = this.timeToX(endTime);
        return new EventBlock(startX, endX, eventType);
    }

    /**
     * Gives an x offset from the interval start, scaled to the scale view's width, or -1 for a
     * time outside the interval. With a 7200-second interval and a width of 200, a time 1800
     * seconds in maps to 50.
     */
    private float timeToX(long time) {
        long startTime = this.scaleStartTime;
        if (time >= startTime && time <= startTime + ScaleView.timeScale.getDuration()) {
            return ((float) (time - startTime) / (float) ScaleView.timeScale.getDuration()) * this.getLongScaleWidth();
        } else {
            return -1;
        }
    }

    /**
     * The '|' marks split the text around the minutes so neighbouring labels can share one time;
     * second-level scales add seconds.
     */
    private String formatTime(long timestamp) {
        SimpleDateFormat dateFormat;
        switch (ScaleView.timeScale) {
            case TenSecond:
            case FortySecond:
                dateFormat = new SimpleDateFormat("HH:|mm|:ss", Locale.ENGLISH);
                break;
            default:
                dateFormat = new SimpleDateFormat("HH:|mm", Locale.ENGLISH);
                break;
        }
        // Timestamps are seconds, so they are multiplied by 1000 for Date.
        return dateFormat.format(new Date(1000 * timestamp));
    }

    public float getXByTime(long time) {
        if (time >= this.getCurrentScaleStartTime() && time <= this.getCurrentScaleEndTime()) {
            float firstScaleCenterOffset = getPaddingLeft();//第一个刻度中轴的偏移
            // Unlike timeToX, this adds the left padding so edge items line up with the center
            // line, and returns 0 outside the interval.
            return firstScaleCenterOffset + ((time - this.getCurrentScaleStartTime()) * this.getLongScaleWidth()) / ScaleView.timeScale.getDuration();
        } else {
            return 0;
        }

    }

    public long xToTime(float positionX) {
        // positionX is in the parent's coordinates, so the item's left edge and padding are
        // removed first. With a 7200-second interval, a width of 200 and an offset of 50, the
        // result is scaleStartTime plus 1800.
        float scaleOffset = positionX - (getLeft() + getPaddingLeft());
        return scaleStartTime + Math.round((double) (ScaleView.timeScale.getDuration() * scaleOffset) / (double) getLongScaleWidth());
    }

    private String splitTimeText(String line, String regex, int mode) {
        String s0 = "";
        // Mode 0 keeps the text before the minutes plus the first minute digit, and mode 1 keeps
        // the second minute digit plus the rest. For "02:|30|:15" they give "02:3" and "0:15"; for
        // "02:|30" they give "02:" and "30".
        String[] split = line.split(regex);
        int length = split.length;
        switch (mode) {
            case 0:
                line = split[0];
                if (length == 3) {
                    line += split[1].substring(0, 1);
                }
                break;
            case 1:
                line = length == 3 ? split[1].substring(1, 2) : s0;//02:|00| substring(1,2)--> 0,而 substring(0,1) ——> 2  利用正则表达式 中的\\ | 分割出来的就是3项
                line += split[length - 1];
                break;
        }
        return line;
    }

    private void updateEventViews() {
        // Both lists are converted before EventView gets them, so the primary and secondary bars
        // always match the same interval.
        convertEventRects(eventList, eventRectList);
        convertEventRects(secondaryEventList, secondaryEventRectList);
        eventView.setEvents(eventRectList, secondaryEventRectList);
    }

    /**
     * 将录像事件list转成显示条list
     *
     * @param events 录像事件list
     * @param rects  显示条list
     */
    private void convertEventRects(List<CameraEvent> events, List<EventBlock> rects) {
        rects.clear();
        for (CameraEvent event : events) {
            long start = event.getStartTime();
            long end = event.getEndTime();
            // Each event is clipped to this item's interval so its bar lies within the scale view.
            if (start <= getCurrentScaleStartTime()) {
                start = getCurrentScaleStartTime();
            }
            if (end >= getCurrentScaleEndTime()) {
                end = getCurrentScaleEndTime();
            }
            rects.add(createEventRect(start, end, event.getEventType()));
        }
    }

    public long getCurrentScaleEndTime() {
        return this.scaleStartTime + ScaleView.timeScale.getDuration();
    }

    public long getCurrentScaleStartTime() {
        return this.scaleStartTime;
    }

    public float getLongScaleWidth() {
        return (float) this.scaleView.getMeasuredWidth();
    }

    public float getMinMoveScaleIntervalWidth() {
        // The smallest step is one interval divided by the long-tick count times the short-tick
        // count.
        return this.getLongScaleWidth() / (float) (ScaleView.timeScale.getLongScaleCount() * ScaleView.timeScale.getShortScaleCount());
    }

    public float getShortScaleWidth() {
        return this.getLongScaleWidth() / (float) ScaleView.timeScale.getShortScaleCount();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the center indicator so a detached item holds none when it is reused.
        this.eventView.setIndicator(CenterPosition.None, -1.0F);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup.LayoutParams lp = getChildAt(0).getLayoutParams();

        // A width of zero or less falls back to the default item width.
        itemWidth = itemWidth <= 0 ? getResources().getDimensionPixelSize(R.dimen.TimeScaleItemView_viewWidth) : itemWidth;

        // The child's width must be set before super.onMeasure so the scale view is measured at
        // it.
        if (lp != null && lp.width != itemWidth) {
            lp.width = itemWidth;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Bars are built after measuring because timeToX reads the scale view's measured width.
        updateEventViews();
    }

    public void setAlignPadding(int alignMode, int alignLeft, int alignRight) {
        if (alignMode == 1) {//第一个刻度的中轴线与居中轴中轴线对齐
            setPadding(alignLeft, 0, 0, 0);
        } else if (alignMode == 3) {//最后一个刻度的中轴线与居中轴中轴线对齐
            setPadding(0, 0, alignRight, 0);
        }
        this.alignMode = alignMode;
    }

    public void updateTimeText(long preTime, long currentTime, long nextTime, int itemPosition, boolean isHide) {
        DebugLog.log("TimeScaleItemView", "setTvTextTime >>> itemPosition=" + itemPosition + " >>> isHide=" + isHide);
        String leftTimeStr = "", rightTimeStr = "";
        // Inner items split each boundary time between neighbours: this item's right label shows
        // the first part of the next time, and the next item's left label shows the rest, so "02:"
        // and "30" read as "02:30". Edge items show the whole time on their outer side, and a
        // midnight with seconds is shortened to "00:00".
        switch (alignMode) {
            case 1:
                leftTimeStr = formatTime(currentTime).replace("|", "");
                rightTimeStr = splitTimeText(formatTime(nextTime), "\\|", 0);
                if (leftTimeStr.equals("00:00:00"))
                    leftTimeStr = "00:00";
                break;
            case 2:
                leftTimeStr = splitTimeText(formatTime(currentTime), "\\|", 1);
                rightTimeStr = splitTimeText(formatTime(nextTime), "\\|", 0);
                break;
            case 3:
                leftTimeStr = splitTimeText(formatTime(currentTime), "\\|", 1);
                rightTimeStr = formatTime(nextTime).replace("|", "");
                if (rightTimeStr.equals("00:00:00"))
                    rightTimeStr = "00:00";
                break;
        }
        leftTimeText.setText(leftTimeStr);
        rightTimeText.setText(rightTimeStr);
        scaleStartTime = currentTime;
        // When labels are thinned, odd positions keep only the right label and even positions keep
        // only the left one.
        if (isHide) {
            if (itemPosition % 2 != 0) {
                rightTimeText.setVisibility(VISIBLE);
                leftTimeText.setVisibility(GONE);
            } else {
                leftTimeText.setVisibility(VISIBLE);
                rightTimeText.setVisibility(GONE);
            }
        } else {
            leftTimeText.setVisibility(VISIBLE);
            rightTimeText.setVisibility(VISIBLE);
        }
    }

    /**
     * Copies the events, but the bars are rebuilt only in the next onMeasure.
     */
    public void setEvents(List<CameraEvent> overlappingList, List<CameraEvent> secondaryOverlappingList) {
        eventList.clear();
        eventList.addAll(overlappingList);
        secondaryEventList.clear();
        secondaryEventList.addAll(secondaryOverlappingList);
    }

    public CameraEvent[] getEventsAtTime(long time) {
        CameraEvent event = TimelineUtils.findAt(eventList, time);
        CameraEvent event2 = TimelineUtils.findAt(secondaryEventList, time);
        // Index 0 holds the primary event lookup and index 1 the secondary one.
        return new CameraEvent[]{event, event2};
    }

    public void setWidth(int width) {
        DebugLog.log("TimeScaleItemView", "setWidth >>> getMeasuredWidth()=" + getMeasuredWidth() + " >>> width=" + width);
        // Only records the width; it takes effect in the next onMeasure.
        if (width != getMeasuredWidth()) {
            this.itemWidth = width;
        }
    }



}
