/*
 * Gesture listener that turns a fling into a scroll of the WheelsView it was given. Only the
 * vertical velocity f1 is passed to scrollBy. It returns true so the fling counts as consumed.
 */
package com.zaldefen.ulifeplus.util;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.zaldefen.ulifeplus.views.WheelsView;

public class WheelsFlingListener extends GestureDetector.SimpleOnGestureListener {

    public WheelsFlingListener(WheelsView wheelsView) {
        this.wheelsView = wheelsView;
    }
    final WheelsView wheelsView;
    @Override
    public final boolean onFling(MotionEvent motionevent, MotionEvent motionevent1,
                                 float f, float f1) {
        wheelsView.scrollBy(f1);
        return true;
    }
}
