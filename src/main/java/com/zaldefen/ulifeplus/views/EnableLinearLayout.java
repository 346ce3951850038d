package com.zaldefen.ulifeplus.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A row of controls that can be switched on and off as a whole: disabled, every view inside it
 * is disabled and touches do not reach them.
 */
public class EnableLinearLayout extends LinearLayout {

    public EnableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enable() {
        setAllEnabled(this, true);
    }

    public void disable() {
        setAllEnabled(this, false);
    }

    private static void setAllEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setAllEnabled(group.getChildAt(i), enabled);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !isEnabled() || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !isEnabled() || super.onTouchEvent(event);
    }
}
