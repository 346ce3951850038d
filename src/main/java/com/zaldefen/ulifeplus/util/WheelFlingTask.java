/*
 * Timer step that slows a fling on a WheelsView. Each run moves the view's scrollOffset by a tenth
 * of the remaining distance, posts message 1000 to its handler and then reduces the remaining
 * amount. When at most 1 is left, or a non-looping wheel reaches its first or last item, it stops
 * scrolling and sends message 3000.
 */
package com.zaldefen.ulifeplus.util;

import com.zaldefen.ulifeplus.views.WheelsView;

import java.util.TimerTask;

/**
 * 滚轮滑动处理的类
*/
public class WheelFlingTask extends TimerTask {

    final WheelsView wheelsView;

    int delta;
    int startValue;
    //剩余滑动的值
    int remaining;

    /**
     * velocityY is used as the total distance to travel; the MAX_VALUE sentinel marks that the
     * first run has not copied it yet.
     */
    public WheelFlingTask(WheelsView wheelsView, int velocityY) {
        this.wheelsView = wheelsView;
        this.startValue = velocityY;
        this.remaining = Integer.MAX_VALUE;
        this.delta = 0;
    }

    @Override
    public final void run() {
        if (remaining == Integer.MAX_VALUE) {
            remaining = startValue;
        }
        //每次滑动剩余值的十分之一
        delta = (int) (remaining * 0.1F);
        // Truncation gives 0 once |remaining| drops below 10, so a step of 1 with the sign of
        // remaining still finishes the fling. Example: 250 moves 25 and leaves 225; at 9 the step
        // is 1.
        if (delta == 0) {
            delta = remaining < 0 ? -1 : 1;
        }
        // A start of 0, 1 or -1 stops on the very first run.
        if (Math.abs(remaining) <= 1) {
            wheelsView.stopScrolling();
            wheelsView.handler.sendEmptyMessage(3000);
        } else {
            wheelsView.scrollOffset = wheelsView.scrollOffset + delta;
            if (!wheelsView.isLoop) {
                float itemHeight = wheelsView.itemHeight;
                // Bounds are in offset units, e.g. initPosition 2, itemHeight 40 and 10 items give
                // top -80 and bottom 280. Reaching either bound undoes this step and stops.
                float top = (float) (-wheelsView.initPosition) * itemHeight;
                float bottom = (float) (wheelsView.getItemsCount() - 1 - wheelsView.initPosition) * wheelsView.itemHeight;
                if (wheelsView.scrollOffset <= top || wheelsView.scrollOffset >= bottom) {
                    wheelsView.scrollOffset -= delta;
                    wheelsView.stopScrolling();
                    wheelsView.handler.sendEmptyMessage(3000);
                    return;
                }
            }

            wheelsView.handler.sendEmptyMessage(1000);
            // Reduced only after a step that stayed within bounds.
            remaining -= delta;

        }
    }
}
