/*
 * Routes gestures from VrVideoView's detector: vertical scrolls that begin in the left or right
 * quarter of the view change window brightness, and confirmed single taps reach the view's
 * listener when one is set.
 */
package com.zaldefen.gl;

import android.view.GestureDetector;
import android.view.MotionEvent;

class GestureListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

        if ((e1.getX() < videoView.getWidth() * .25D) || e1.getX() > videoView.getWidth() * .75F) {

            // distanceY is divided by half the view height, so on a 1000 px tall view a 50 px drag
            // upward adds 0.1.
            videoView.adjustBrightness(distanceY / (videoView.getHeight() / 2));
        }
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {

        if (videoView.singleTapListener != null) {
            videoView.singleTapListener.onSingleTap();
        }
        return true;
    }

    GestureListener(VrVideoView videoView) {
        this.videoView = videoView;
    }

    final VrVideoView videoView;
}
