/*
 * Handles taps for a ZoomImageView. A double tap posts a ZoomRunnable that zooms toward the tapped
 * point. A confirmed single tap is passed to the view's singleTapListener when one is set.
 */
package com.zaldefen.ulifeplus.views;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
    final  ZoomImageView zoomView;

    ZoomGestureListener(ZoomImageView zoomImageView) {
        zoomView = zoomImageView;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        ZoomImageView.ZoomRunnable zoomRunnable = null;
        // While isAutoScale is set, further double taps are consumed without starting another
        // zoom.
        if (zoomView.isAutoScale) {
            return true;
        }
        double x;
        double y;
        // Zoom in to the double-tap scale, or back to the initial scale when already there.
        if (zoomView.getImageScale() < zoomView.doubleTapScale) {
            x = e.getX();
            y = e.getY();
            zoomRunnable = zoomView.new ZoomRunnable(zoomView.doubleTapScale, (float) x, (float) y);
        } else {
            x = e.getX();
            y = e.getY();
            zoomRunnable = zoomView.new ZoomRunnable(zoomView.initScale, (float) x, (float) y);
        }
        // The zoom starts after 16 ms. The flag is set right after posting, so any later double
        // tap is ignored while the flag stays set.
        zoomView.postDelayed(zoomRunnable, 16);
        zoomView.isAutoScale = true;
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Skipped when no listener is set; the superclass result is returned in both cases.
        if(zoomView.singleTapListener != null){
            zoomView.singleTapListener.onSingleTap();
        }
        return super.onSingleTapConfirmed(e);
    }
}
