// Stand-in for com.aigestudio.wheelpicker.WheelPicker (the AigeStudio WheelPicker widget, not served by
// Maven Central): a vertical wheel of text items; dragging turns it, and where it comes to rest
// selects an item and tells the listener.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private static final int VISIBLE_ITEMS = 7;

    private List<?> data = new ArrayList<>();
    private int selectedPosition;
    private boolean cyclic;
    private OnItemSelectedListener listener;
    /** Drag offset in px from the selected item's rest position (positive = dragged down). */
    private float offset;
    private float lastY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * The wheel_* XML attributes are not read here: text size is fixed at 18sp and the wheel
     * always shows seven items, unlike the library, which takes such settings from the layout.
     */
    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(List data) {
        this.data = data == null ? new ArrayList<>() : data;
        if (selectedPosition >= this.data.size()) selectedPosition = Math.max(0, this.data.size() - 1);
        offset = 0;
        requestLayout();
        invalidate();
    }

    public void setSelectedItemPosition(int position) {
        if (data.isEmpty()) return;
        selectedPosition = Math.max(0, Math.min(data.size() - 1, position));
        offset = 0;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        return paint.getTextSize() * 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxWidth = 0;
        for (Object o : data) maxWidth = Math.max(maxWidth, paint.measureText(String.valueOf(o)));
        int w = resolveSize((int) maxWidth + getPaddingLeft() + getPaddingRight() + (int) paint.getTextSize(), widthMeasureSpec);
        int h = resolveSize((int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    /** The item index i steps from the selected one, or -1 where a non-cyclic wheel has none. */
    private int indexAt(int step) {
        int n = data.size();
        int i = selectedPosition + step;
        if (cyclic) return ((i % n) + n) % n;
        return i >= 0 && i < n ? i : -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data.isEmpty()) return;
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float cx = getWidth() / 2f;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int step = -half; step <= half; step++) {
            int index = indexAt(step);
            if (index < 0) continue;
            float y = centerY + step * h + offset;
            float distance = Math.min(1f, Math.abs(y - centerY) / (h * (VISIBLE_ITEMS / 2f)));
            paint.setAlpha((int) (255 * (1f - 0.7f * distance)));
            canvas.drawText(String.valueOf(data.get(index)), cx, y - (paint.descent() + paint.ascent()) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty() || !isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                normalize(false);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release the wheel snaps straight to the nearest item and reports it at once,
                // with no fling, unlike the library, which keeps the wheel turning with the drag's
                // velocity before it settles and reports the selection.
                normalize(true);
                invalidate();
                if (listener != null) listener.onItemSelected(this, data.get(selectedPosition), selectedPosition);
                return true;
            default:
                return true;
        }
    }

    /** Moves whole items of offset into selectedPosition; on release snaps to the nearest item. */
    private void normalize(boolean snap) {
        float h = itemHeight();
        int steps = snap ? Math.round(offset / h) : (int) (offset / h);
        int n = data.size();
        int target = selectedPosition - steps;
        int moved;
        if (cyclic) {
            target = ((target % n) + n) % n;
            moved = steps;
        } else {
            target = Math.max(0, Math.min(n - 1, target));
            moved = selectedPosition - target;
        }
        selectedPosition = target;
        offset = snap ? 0 : offset - moved * h;
        if (!cyclic) {
            // no dragging past the ends
            if (selectedPosition == 0 && offset > 0) offset = 0;
            if (selectedPosition == n - 1 && offset < 0) offset = 0;
        }
    }
}
