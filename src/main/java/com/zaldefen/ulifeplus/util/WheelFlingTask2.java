/*
 * Animates a fling on a WheelsView: each run moves the view's scrollOffset by a hundredth of the
 * current velocity, brakes it by 20 toward zero and sends message 1000 to the view's handler. Once
 * the speed is 20 or below, the run stops the view's scrolling instead. The task writes the view's
 * fields directly.
 */
package com.zaldefen.ulifeplus.util;

import android.os.Handler;

import com.zaldefen.ulifeplus.views.WheelsView;

import java.util.TimerTask;

public class WheelFlingTask2 extends TimerTask {

    final float initialVelocity;
    final WheelsView wheelsView;

    float velocity;

    public WheelFlingTask2(WheelsView wheelsView, float velocity) {
        this.wheelsView = wheelsView;
        this.initialVelocity = velocity;
        // Integer.MAX_VALUE marks a starting velocity not yet clamped; the first run replaces it.
        this.velocity = Integer.MAX_VALUE;
    }


    @Override
    public final void run() {
        int realOffset;
        if (this.velocity == Integer.MAX_VALUE) {
            // Clamps to ±2000, so a 5000 fling starts at 2000 and makes 99 moving steps before
            // stopping.
            if (Math.abs(this.initialVelocity) > 2000.0F) {
                if (this.initialVelocity > 0.0F) {
                    this.velocity = 2000.0F;
                } else {
                    this.velocity = -2000.0F;
                }
            } else {
                this.velocity = this.initialVelocity;
            }
        }

        if (Math.abs(this.velocity) < 0.0F || Math.abs(this.velocity) > 20.0F) // 0<velocity<20 决定结束滚动的速度
        {
            // At 1980 this moves 19 units, the cast truncating toward zero; positive velocity
            // lowers scrollOffset.
            realOffset = (int) (this.velocity * 10.0F / 1000.0F);
            WheelsView wheelView = this.wheelsView;
            wheelView.scrollOffset = (wheelView.scrollOffset - realOffset);
            if (!wheelView.isLoop) {
                float top = (-wheelView.initPosition) * wheelView.itemHeight;
                float bottom = ((wheelView.getItemsCount() - 1) - wheelView.initPosition) * wheelView.itemHeight;
                //越过边界超过0.3个item高度时,以滚动前的位置作为边界
                if (((double) wheelView.scrollOffset) - (((double) wheelView.itemHeight) * 0.3d) < top) {
                    top = (float) (wheelView.scrollOffset + realOffset);
                } else if (((double) wheelView.scrollOffset) + (((double) wheelView.itemHeight) * 0.3d) > bottom) {
                    bottom = (float) (wheelView.scrollOffset + realOffset);
                }
                // Pinning to an edge sets speed ±40, which the step below brings to ±20, so the
                // next run ends the fling.
                if (wheelView.scrollOffset <= top) {
                    this.velocity = 40.0F;
                    this.wheelsView.scrollOffset = (int) top;
                } else if (wheelView.scrollOffset >= bottom) {
                    this.wheelsView.scrollOffset = (int) bottom;
                    this.velocity = -40.0F;
                }
            }
            if (this.velocity < 0.0F) {

                this.velocity += 20.0F; // 向零减速
            } else {
                this.velocity -= 20.0F; // 向零减速
            }
            // Message 1000 follows each moving step; 2000 is sent only after stopScrolling when the
            // fling has ended.
            this.wheelsView.handler.sendEmptyMessage(1000);
            return;
        }
        this.wheelsView.stopScrolling();
        this.wheelsView.handler.sendEmptyMessage(2000);
    }
}
