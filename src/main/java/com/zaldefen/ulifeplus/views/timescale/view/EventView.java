/*
 * Paints a strip of camera events and a position indicator: each EventBlock becomes a filled
 * rectangle from its left to right x over the full content height, normal blocks first, alarm
 * blocks on top, then the indicator bar. onLayout has to run before drawing, because it sets the
 * content top and bottom that every rectangle uses. Callers supply data through setEvents and
 * setIndicator, and only setIndicator requests a redraw.
 */
package com.zaldefen.ulifeplus.views.timescale.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.zaldefen.ulifeplus.views.dimens.Attrs;
import com.zaldefen.ulifeplus.views.timeline.model.CenterPosition;
import com.zaldefen.ulifeplus.views.timeline.model.EventBlock;

import java.util.ArrayList;
import java.util.List;

public class EventView extends View {
    private List<EventBlock> normalEvents = new ArrayList<>();//normal type events
    private List<EventBlock> alarmEvents = new ArrayList<>();//alarm type events

    private int normalEventColor;//background color of normal event type
    private int alarmEventColor;//background color of alarm event type
    private int indicatorColor;

    /**
     * None draws no indicator, so nothing appears until setIndicator is given another alignment.
     */
    private CenterPosition indicatorAlign = CenterPosition.None;
    private float indicatorOffset = -1;
    /**
     * Full width of the indicator bar; onDraw passes half of it to drawIndicator.
     */
    private float indicatorWidth = -1;

    private float contentLeft;
    private float contentRight;
    private float contentTop;
    private float contentBottom;

    private Paint paint;

    public EventView(Context context) {
        this(context, null);
    }

    public EventView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EventView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void updateBounds() {
        this.contentLeft = getPaddingLeft();
        this.contentTop = getPaddingTop();
        this.contentRight = getMeasuredWidth() - getPaddingRight();
        this.contentBottom = getMeasuredHeight() - getPaddingBottom();
    }

    private void initAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, Attrs.EventView);

        this.normalEventColor = ta.getColor(Attrs.EventView_normal_event_color, getResources().getColor(android.R.color.darker_gray));
        this.alarmEventColor = ta.getColor(Attrs.EventView_alarm_event_color, getResources().getColor(android.R.color.holo_orange_light));
        this.indicatorColor = ta.getColor(Attrs.EventView_indicator_color, getResources().getColor(android.R.color.holo_green_dark));
        // The fallback 3 is taken as pixels, since getDimension returns the raw default when the
        // attribute is absent.
        this.indicatorWidth = ta.getDimension(Attrs.EventView_indicator_width, 3);

        ta.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeWidth(0.1f);
    }

    /**
     * A block whose type color is -1 is painted with the list's default color instead; as a color
     * int, -1 is opaque white, so that white cannot be chosen per type.
     */
    private void drawEvents(Canvas canvas, int defaultColor, List<EventBlock> events) {
        for (EventBlock i : events) {
            paint.setColor((i.getType()).getColor() == -1 ? defaultColor : (i.getType()).getColor());
            canvas.drawRect(i.getLeft(), contentTop, i.getRight(), contentBottom, paint);
        }
    }

    /**
     * halfWidth sets how far the bar reaches from offset: Right spans offset to offset +
     * halfWidth, Left the mirror of that, and Among both sides; for offset 100 and width 3, Among
     * covers 98.5 to 101.5.
     */
    private void drawIndicator(Canvas canvas, CenterPosition align, int indicatorColor, float offset, float halfWidth) {
        paint.setColor(indicatorColor);
        switch (align) {
            case Right:
                canvas.drawRect(offset, contentTop, offset + halfWidth, contentBottom, paint);
                break;
            case Left:
                canvas.drawRect(offset - halfWidth, contentTop, offset, contentBottom, paint);
                break;
            case Among:
                canvas.drawRect(offset - halfWidth, contentTop, offset + halfWidth, contentBottom, paint);
                break;
            default:
                break;
        }
    }

    public void setIndicator(CenterPosition align, float offset) {
        this.indicatorAlign = align;
        this.indicatorOffset = offset;
        invalidate();
    }

    /**
     * Both lists are cleared and refilled in place, so later changes to the caller's lists do not
     * reach the view; addAll does not accept a null list.
     */
    public void setEvents(List<EventBlock> normalEvents, List<EventBlock> alarmEvents) {
        this.normalEvents.clear();
        this.normalEvents.addAll(normalEvents);
        this.alarmEvents.clear();
        this.alarmEvents.addAll(alarmEvents);
    }

    public int getAlarmEventColor() {
        return alarmEventColor;
    }

    public int getIndicatorColor() {
        return indicatorColor;
    }

    public int getNormalEventColor() {
        return normalEventColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Alarm events are drawn after normal ones so they cover any normal block at the same x.
        drawEvents(canvas, normalEventColor, normalEvents);
        drawEvents(canvas, alarmEventColor, alarmEvents);
        drawIndicator(canvas, indicatorAlign, indicatorColor, indicatorOffset, indicatorWidth / 2);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Content bounds depend on the measured size and padding, so they are refreshed on every
        // layout pass.
        updateBounds();
    }

    public void setAlarmEventColor(int alarmEventColor) {
        this.alarmEventColor = alarmEventColor;
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
    }

    public void setNormalEventColor(int normalEventColor) {
        this.normalEventColor = normalEventColor;
    }
}
