/*
 * Turns touches on a PlayerView into its callbacks. A double tap reports the view as loaded and
 * hides the delete button, a confirmed single tap selects it, and a fling becomes an onCodeChanged
 * code when the view allows it. onDown returns true so that the GestureDetector keeps delivering
 * the rest of the gesture.
 */
package com.zaldefen.media.player;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 手势监听器
 * 
 */
class GestureListener extends GestureDetector.SimpleOnGestureListener {
    final PlayerView owner;

    GestureListener(PlayerView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        owner.onDevLoaded(owner);
        owner.statusPanel.setDeleteButtonVisible(false);
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A fling counts only when three things hold: the device caps have hasPtz set, the video
        // is unzoomed (no renderer, or zoom exactly 1.0), and camSwitchStatus is non-zero.
        // Otherwise the method returns false and sends nothing.
        if (((owner.devCap != null) && owner.devCap.hasPtz) && ((owner.videoRenderer == null) || (owner.videoRenderer.getZoom() == 1.0F))
                && (owner.device.camSwitchStatus != 0)) {
            Log.e("isVideoOpen", "isVideoOpen>>>>>>>>>>>" + velocityX);

            float deltaX = e2.getX() - e1.getX();
            float deltaY = e2.getY() - e1.getY();
            float absDeltaX = Math.abs(deltaX);
            float absDeltaY = Math.abs(deltaY);

            // The larger axis decides, with a 50-pixel minimum. A move of (+80, -30) sends 3 and
            // (-20, -120) sends 0. Equal axes such as (60, 60) count as horizontal. A 40-pixel
            // move sends nothing but still returns true.
            if ((absDeltaX >= absDeltaY) && (absDeltaX >= 50.0F)) {
                if (deltaX > 0.0F) {
                    owner.onCodeChanged(owner, 3);
                } else {
                    owner.onCodeChanged(owner, 2);
                }
            } else if (absDeltaY > absDeltaX && absDeltaY >= 50.0F) {
                if (deltaY > 0.0F) {
                    owner.onCodeChanged(owner, 1);
                } else {
                    owner.onCodeChanged(owner, 0);
                }
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        owner.onDevSelected(owner);
        return true;
    }
}
