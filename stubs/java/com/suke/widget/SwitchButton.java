// Stand-in for com.suke.widget.SwitchButton (the suke switch-button widget, not served by Maven
// Central): an on/off switch drawn as a rounded track with a sliding knob; a tap toggles it.
package com.suke.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * Only a tap toggles this stub, and it draws just a flat track and knob; the library's switch can
 * also be dragged, draws a shadow and reads its own XML attributes such as the checked color, none
 * of which happens here.
 */
public class SwitchButton extends View implements Checkable {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    private static final int CHECKED_COLOR = 0xFF51D367;
    private static final int UNCHECKED_COLOR = 0xFFDDDDDD;
    private static final int KNOB_COLOR = 0xFFFFFFFF;

    private boolean isChecked;
    /** When false, the next change is made silently (no listener call); it is then set back to true. */
    private boolean isEventBroadcast = true;
    private boolean enableEffect = true;
    /** Knob position, 0 = off end, 1 = on end. */
    private float knobFraction;
    private ValueAnimator animator;
    private OnCheckedChangeListener onCheckedChangeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    /** A tap toggles the switch, then any click listener runs. */
    @Override
    public boolean performClick() {
        toggle();
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int w = resolveSize((int) (58 * density), widthMeasureSpec);
        int h = resolveSize((int) (36 * density), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) return;
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float radius = h / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(blend(UNCHECKED_COLOR, CHECKED_COLOR, knobFraction));
        if (!isEnabled()) paint.setAlpha(128);
        rect.set(left, top, left + w, top + h);
        canvas.drawRoundRect(rect, radius, radius, paint);
        float knobRadius = radius - Math.max(2f, h / 18f);
        float cx = left + radius + (w - 2 * radius) * knobFraction;
        paint.setColor(KNOB_COLOR);
        canvas.drawCircle(cx, top + radius, knobRadius, paint);
    }

    private static int blend(int from, int to, float f) {
        int a = (int) (((from >>> 24) & 0xff) + (((to >>> 24) & 0xff) - ((from >>> 24) & 0xff)) * f);
        int r = (int) (((from >> 16) & 0xff) + (((to >> 16) & 0xff) - ((from >> 16) & 0xff)) * f);
        int g = (int) (((from >> 8) & 0xff) + (((to >> 8) & 0xff) - ((from >> 8) & 0xff)) * f);
        int b = (int) ((from & 0xff) + ((to & 0xff) - (from & 0xff)) * f);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        if (checked == isChecked) {
            return;
        }
        isChecked = checked;
        moveKnob(checked ? 1f : 0f);
        if (isEventBroadcast) {
            if (onCheckedChangeListener != null) onCheckedChangeListener.onCheckedChanged(this, isChecked);
        } else {
            isEventBroadcast = true;
        }
    }

    @Override
    public void toggle() {
        setChecked(!isChecked);
    }

    /** Whether changes slide the knob (true) or jump it (false). */
    public void setEnableEffect(boolean enable) {
        this.enableEffect = enable;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener l) {
        this.onCheckedChangeListener = l;
    }

    private void moveKnob(float target) {
        if (animator != null) animator.cancel();
        if (!enableEffect) {
            knobFraction = target;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(knobFraction, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                knobFraction = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }
}
