// Stand-in for com.wx.wheelview.widget.WheelView (the venshine WheelView library, not served by Maven
// Central): a vertical wheel showing wheelSize rows of its adapter's items; dragging turns it, and the
// row that comes to rest in the middle is selected and reported to the listener.
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.wx.wheelview.adapter.ArrayWheelAdapter;

import java.util.List;

/**
 * This stub draws its rows straight onto a plain View, while the library's WheelView is a ListView
 * subclass, so ListView methods and per-row item views are not available here.
 */
public class WheelView<T> extends View {

    /**
     * The library also offers a Common skin, which this stub lacks.
     */
    public enum Skin {
        /** Rows with two divider lines around the selected one. */
        Holo,
        /** Plain rows. */
        None
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    /** Look of the wheel. */
    public static class WheelViewStyle {
        public int holoBorderColor = 0xFF83CDE6;
        /** Alpha of the rows other than the selected one, 0..1. */
        public float textAlpha = 0.7f;
        /** Scale of the selected row's text. */
        public float selectedTextZoom = 1f;
    }

    private static final int TEXT_COLOR = 0xFF888888;
    private static final int SELECTED_TEXT_COLOR = 0xFF000000;

    private ArrayWheelAdapter<T> adapter;
    private Skin skin = Skin.None;
    private WheelViewStyle style = new WheelViewStyle();
    private int wheelSize = 3;
    private boolean loop;
    private int selection;
    private OnWheelItemSelectedListener<T> listener;
    private float offset;
    private float lastY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setWheelAdapter(ArrayWheelAdapter<T> adapter) {
        this.adapter = adapter;
        invalidate();
    }

    /** Needs the adapter first, as in the library. */
    public void setWheelData(List<T> data) {
        adapter.setData(data);
        if (selection >= adapter.getCount()) selection = Math.max(0, adapter.getCount() - 1);
        offset = 0;
        invalidate();
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
        invalidate();
    }

    public void setStyle(WheelViewStyle style) {
        this.style = style;
        invalidate();
    }

    /** Number of rows shown at once: an odd number of 1 or more. */
    public void setWheelSize(int wheelSize) {
        // Any value is stored here without a check, whereas the library throws when the wheel size
        // is even.
        this.wheelSize = wheelSize;
        requestLayout();
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
        invalidate();
    }

    public void setSelection(int position) {
        int n = count();
        if (n == 0) return;
        selection = Math.max(0, Math.min(n - 1, position));
        offset = 0;
        invalidate();
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        this.listener = listener;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getCount();
    }

    private float textSize() {
        return 16 * getResources().getDisplayMetrics().scaledDensity;
    }

    private float rowHeight() {
        return textSize() * 2.5f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = resolveSize((int) (textSize() * 6) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize((int) (rowHeight() * wheelSize) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    private int indexAt(int step) {
        int n = count();
        int i = selection + step;
        if (loop) return ((i % n) + n) % n;
        return i >= 0 && i < n ? i : -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = rowHeight();
        float centerY = getHeight() / 2f;
        if (skin == Skin.Holo) {
            paint.setColor(style.holoBorderColor);
            paint.setAlpha(255);
            paint.setStrokeWidth(2);
            canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, paint);
            canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, paint);
        }
        if (count() == 0) return;
        int half = wheelSize / 2 + 1;
        for (int step = -half; step <= half; step++) {
            int index = indexAt(step);
            if (index < 0) continue;
            float y = centerY + step * h + offset;
            boolean selected = step == 0 && Math.abs(offset) < h / 2;
            paint.setTextSize(selected ? textSize() * style.selectedTextZoom : textSize());
            paint.setColor(selected ? SELECTED_TEXT_COLOR : TEXT_COLOR);
            paint.setAlpha(selected ? 255 : (int) (255 * style.textAlpha));
            canvas.drawText(adapter.getText(index), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0 || !isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                settle(false);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle(true);
                invalidate();
                if (listener != null) listener.onItemSelected(selection, adapter.getItem(selection));
                return true;
            default:
                return true;
        }
    }

    private void settle(boolean snap) {
        float h = rowHeight();
        int n = count();
        int steps = snap ? Math.round(offset / h) : (int) (offset / h);
        int target = selection - steps;
        int moved;
        if (loop) {
            target = ((target % n) + n) % n;
            moved = steps;
        } else {
            target = Math.max(0, Math.min(n - 1, target));
            moved = selection - target;
        }
        selection = target;
        offset = snap ? 0 : offset - moved * h;
        if (!loop) {
            if (selection == 0 && offset > 0) offset = 0;
            if (selection == n - 1 && offset < 0) offset = 0;
        }
    }
}
