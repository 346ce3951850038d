/*
 * Turns touch gestures on an NvrPlayerView into calls on that view: a single tap calls
 * onPlayerClosed, a double tap calls onPlayerReady, and a fling of at least 50 pixels calls
 * onVideoChanged with a direction code.
 */
package com.zaldefen.media.player.nvr;

import android.view.GestureDetector;
import android.view.MotionEvent;

class GestureListener extends GestureDetector.SimpleOnGestureListener {
    final NvrPlayerView view;

    GestureListener(NvrPlayerView view) {
        this.view = view;
    }

    public boolean onSingleTapConfirmed(MotionEvent e) {
        this.view.onPlayerClosed(this.view);
        return true;
    }

    public boolean onDoubleTap(MotionEvent e) {
        this.view.onPlayerReady(this.view);
        return true;
    }

    /**
     * Returning true from onDown is required for GestureDetector to deliver the later tap and
     * fling events.
     */
    public boolean onDown(MotionEvent e) {
        return true;
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        float diffX = e2.getX() - e1.getX();
        float diffY = e2.getY() - e1.getY();
        float absX = Math.abs(diffX);
        float absY = Math.abs(diffY);
        // The dominant axis wins and a tie goes horizontal: right is 3, left 2, down 1 and up 0. A
        // fling moving 80 px right and 30 px up yields 3.
        if (absX >= absY && absX >= 50.0f) {
            if (diffX > 0.0f) {
                this.view.onVideoChanged(this.view, 3);
            } else {
                this.view.onVideoChanged(this.view, 2);
            }
        } else if (absY > absX && absY >= 50.0f) {
            if (diffY > 0.0f) {
                this.view.onVideoChanged(this.view, 1);
            } else {
                this.view.onVideoChanged(this.view, 0);
            }
        }
        return true;
    }
}
