/*
 * A vertical picker that keeps its current item as initPosition plus scrollOffset pixels and draws
 * the rows around a centre line from those two values. A drag changes scrollOffset directly in
 * onTouchEvent, after WheelsFlingListener's gesture detector has had the first look at each event.
 * On release, smoothScroll hands the pixel distance to the nearest row to a WheelFlingTask, and
 * scrollBy hands a fling velocity to a WheelFlingTask2. Both tasks go through schedule, which
 * cancels the previous task, so at most one scroll task runs on the shared timer at a time.
 * onItemSelected posts WheelItemSelectTask to the view's thread.
 */
package com.zaldefen.ulifeplus.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.zaldefen.ulifeplus.adapter.ListWheelAdapter;
import com.zaldefen.ulifeplus.listener.OnWheelSelectListener;
import com.zaldefen.ulifeplus.util.WheelFlingTask;
import com.zaldefen.ulifeplus.util.WheelFlingTask2;
import com.zaldefen.ulifeplus.util.WheelItemSelectTask;
import com.zaldefen.ulifeplus.util.WheelsFlingListener;
import com.zaldefen.ulifeplus.util.WheelsHandler;

import java.util.Timer;
import java.util.TimerTask;

/**
 * A vertical picker wheel. scrollOffset is the distance in pixels the items have moved from
 * initPosition; the item nearest the centre line is the current one. Scrolling steps run on a
 * timer and redraw through handler.
 */
public class WheelsView extends View {

    /**
     * Passed to smoothScroll. The release of a drag passes DAGGLE.
     */
    public enum Action {
        FLING, DAGGLE
    }

    /**
     * The measured height is 7 rows. onDraw paints 7 / 2 + 1 = 4 rows on each side of the centre
     * row, so the part-rows at the edges are filled while the wheel moves.
     */
    private static final int VISIBLE_ITEMS = 7;
    /**
     * A row is the glyph height plus twice that height as spacing. A glyph 30 px high gives
     * itemHeight 90.
     */
    private static final float LINE_SPACING = 2.0f;

    public final WheelsHandler handler;
    public OnWheelSelectListener onItemSelectedListener;
    /**
     * Positive values move later items up towards the centre. A finger moving up makes dy
     * positive, and onDraw subtracts the shift from each row's centre.
     */
    public int scrollOffset;
    /**
     * When false, positions are clamped to the first and last item, and drags stop at them.
     */
    public boolean isLoop = true;
    /**
     * Derived in setTextSize. The guards in getCurrentItem, smoothScroll and onDraw treat a
     * non-positive height as no metrics.
     */
    public float itemHeight;
    public int initPosition;

    private ListWheelAdapter<?> adapter;
    private final GestureDetector gestureDetector;
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    /**
     * Runs on a daemon thread, so scroll steps run off the UI thread every 10 ms.
     */
    private final Timer timer = new Timer("WheelsView", true);
    /**
     * Read and replaced only inside the synchronized methods, under this view's monitor.
     */
    private TimerTask scrollTask;
    /**
     * Raw screen coordinates, so each delta does not change when the view itself moves.
     */
    private float lastTouchY;

    public WheelsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handler = new WheelsHandler(this);
        gestureDetector = new GestureDetector(context, new WheelsFlingListener(this));
        // A detected long press stops GestureDetector from reporting scrolls and flings, so
        // holding before dragging would lose them.
        gestureDetector.setIsLongpressEnabled(false);
        outerPaint.setColor(Color.GRAY);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(Color.BLACK);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
        // Sets itemHeight in the constructor, so the first measure already has a row height.
        setTextSize(18);
    }

    public void setAdapter(ListWheelAdapter<?> adapter) {
        this.adapter = adapter;
        int count = getItemsCount();
        // Keeps initPosition inside the new item range. For example, 10 with 4 items becomes 3,
        // and an empty adapter gives 0.
        if (initPosition >= count) {
            initPosition = Math.max(0, count - 1);
        }
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /**
     * @param size text size in sp
     */
    public void setTextSize(int size) {
        // Converting sp with the display metrics makes the size follow the user's font scale.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        outerPaint.setTextSize(px);
        centerPaint.setTextSize(px);
        // The bounds of the digit 0 give the reference glyph height h, and itemHeight becomes 3h.
        // For example, h = 20 gives 60.
        centerPaint.getTextBounds("0", 0, 1, textBounds);
        itemHeight = textBounds.height() * LINE_SPACING + textBounds.height();
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.isLoop = cyclic;
        invalidate();
    }

    public void setOnItemSelectedListener(OnWheelSelectListener listener) {
        this.onItemSelectedListener = listener;
    }

    /**
     * Moves to the item without animation and without telling the listener.
     */
    public void setCurrentItem(int index) {
        stopScrolling();
        int count = getItemsCount();
        // Clamped even when looping. For example, -2 becomes 0, and 50 with 10 items becomes 9.
        initPosition = count == 0 ? 0 : Math.max(0, Math.min(index, count - 1));
        scrollOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        // without text metrics (no item height) the wheel stays on the item it was set to
        int position = initPosition + (itemHeight <= 0 ? 0 : Math.round(scrollOffset / itemHeight));
        // For example, itemHeight 60 and scrollOffset 100 round to 2 rows, so initPosition 9 gives
        // 11. With 10 items, looping wraps 11 to 1, and the double modulo also maps -1 to 9.
        // Without looping, 11 clamps to 9.
        if (isLoop) {
            position = ((position % count) + count) % count;
        } else {
            position = Math.max(0, Math.min(position, count - 1));
        }
        return position;
    }

    /**
     * Cancels any running scroll step.
     */
    public synchronized void stopScrolling() {
        // Synchronized with schedule, so a cancel cannot interleave with the replacement of
        // scrollTask.
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
    }

    private synchronized void schedule(TimerTask task) {
        // A TimerTask cannot be rescheduled once it has run or been cancelled, so each call needs
        // a fresh task. The first step runs at once, then one every 10 ms.
        stopScrolling();
        scrollTask = task;
        timer.schedule(task, 0, 10);
    }

    /**
     * Lines the nearest item up with the centre, then reports the selection.
     */
    public void smoothScroll(Action action) {
        int offset = 0;
        if (itemHeight > 0) {
            // The double modulo gives the distance already moved into the current row as a value
            // from 0 up to itemHeight, even for negative offsets. Past half a row the wheel moves
            // on by the rest; otherwise it moves back. With itemHeight 60, scrollOffset 100 gives
            // 40 and so +20, ending at 120. -70 gives 50 and so +10, ending at -60. 20 gives -20,
            // ending at 0.
            offset = (int) (((scrollOffset % itemHeight) + itemHeight) % itemHeight);
            if (offset > itemHeight / 2.0f) {
                offset = (int) (itemHeight - offset);
            } else {
                offset = -offset;
            }
        }
        schedule(new WheelFlingTask(this, offset));
    }

    /**
     * Starts a fling with the vertical velocity of the gesture, in px per second.
     */
    public void scrollBy(float velocityY) {
        schedule(new WheelFlingTask2(this, velocityY));
    }

    /**
     * The scroll has settled: the listener gets the current item on the view's thread.
     */
    public void onItemSelected() {
        if (onItemSelectedListener != null) {
            // post queues the task on the view's message queue, so the listener runs on the UI
            // thread whichever thread calls this.
            post(new WheelItemSelectTask(this));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // For example, itemHeight 60 with no padding asks for 420 px. resolveSize lets an EXACTLY
        // spec override this and an AT_MOST spec cap it. The width is the spec size in every mode.
        int height = (int) (itemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        // This guard also keeps the division by itemHeight below from seeing zero.
        if (count == 0 || itemHeight <= 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // The two lines mark the top and bottom of the centre row.
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);

        // floor, not truncation, keeps negative offsets consistent. With -70 and a height of 60,
        // steps is -2 and shift is 50, so row initPosition-1 (i = 1) sits 10 px below the centre,
        // which matches getCurrentItem.
        int steps = (int) Math.floor(scrollOffset / itemHeight);
        float shift = scrollOffset - steps * itemHeight;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int position = initPosition + steps + i;
            if (isLoop) {
                position = ((position % count) + count) % count;
            } else if (position < 0 || position >= count) {
                continue;
            }
            String text = adapter.getItem(position);
            if (text == null) {
                continue;
            }
            float itemCenter = centerY + i * itemHeight - shift;
            // Only the row within half an item of the centre line gets the centre paint.
            Paint paint = Math.abs(itemCenter - centerY) < itemHeight / 2 ? centerPaint : outerPaint;
            paint.getTextBounds(text, 0, text.length(), textBounds);
            // The baseline goes half the text height below the row centre, so the text sits
            // vertically centred on it.
            canvas.drawText(text, centerX, itemCenter + textBounds.height() / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the detector reports the event handled, the drag code below does not see that
        // event.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops any running scroll, so the finger takes over. The parent is told
                // not to intercept, so a scrolling container does not take the vertical drag.
                stopScrolling();
                lastTouchY = event.getRawY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = lastTouchY - event.getRawY();
                lastTouchY = event.getRawY();
                // The int cast drops fractional pixels on each move.
                scrollOffset += (int) dy;
                if (!isLoop) {
                    // top puts item 0 on the centre line and bottom puts the last item there. With
                    // initPosition 3, 10 items and a height of 60, the range is -180 to 360.
                    float top = -initPosition * itemHeight;
                    float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
                    if (scrollOffset < top) {
                        scrollOffset = (int) top;
                    } else if (scrollOffset > bottom) {
                        scrollOffset = (int) bottom;
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting the finger or a cancelled gesture both snap the wheel to the nearest
                // row.
                smoothScroll(Action.DAGGLE);
                break;
        }
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the scroll task, so the timer stops stepping a view that is no longer attached.
        stopScrolling();
        super.onDetachedFromWindow();
    }
}
