/*
 * An image view drawn through a single matrix, scaleMatrix. fitImage sets the matrix to a centred,
 * fitting scale once for each drawable and size. After that, pinches (onScale), drags
 * (onTouchEvent) and the ZoomRunnable animation post further scales and translations onto it.
 * After every change, checkBorderAndCenter pulls the image back against the view's edges or
 * centres it, and then setImageMatrix applies the result. Touch events go first to the gesture
 * detector with ZoomGestureListener, then to the scale detector, then to the drag code. initScale
 * and maxScale, set by fitImage, bound every zoom.
 */
package com.zaldefen.ulifeplus.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Image that fits itself into the view and can then be zoomed with two fingers or a double tap,
 * and moved while zoomed.
 */
public class ZoomImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener {

    public interface OnSingleTapListener {
        void onSingleTap();
    }

    /** Scale at which the image just fits the view. */
    float initScale = 1.0f;
    /** Scale a double tap zooms to. */
    float doubleTapScale = 2.0f;
    /**
     * Recomputed by fitImage as four times the fitting scale.
     */
    private float maxScale = 4.0f;
    /** True while a ZoomRunnable is animating. */
    boolean isAutoScale;
    OnSingleTapListener singleTapListener;

    /**
     * Every transform is posted onto this one matrix, so scale and position add up across
     * gestures.
     */
    private final Matrix scaleMatrix = new Matrix();
    /**
     * A scratch buffer reused by getImageScale, so reading the scale allocates nothing.
     */
    private final float[] matrixValues = new float[9];
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /**
     * Cleared when the drawable or the size changes, so the next fitImage refits and drops any
     * zoom.
     */
    private boolean initialized;
    private float lastX;
    private float lastY;
    /**
     * A change in this count restarts the drag anchor in onTouchEvent.
     */
    private int lastPointerCount;

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type makes the image draw through the matrix set with setImageMatrix.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, this);
        gestureDetector = new GestureDetector(context, new ZoomGestureListener(this));
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Before layout the width is 0, so fitImage returns early and the fitting waits for
        // onLayout.
        initialized = false;
        fitImage();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            initialized = false;
        }
        fitImage();
    }

    /**
     * Centres the drawable and scales it to fit, once per drawable and size.
     */
    private void fitImage() {
        Drawable d = getDrawable();
        int width = getWidth();
        int height = getHeight();
        // A drawable without an intrinsic size, for example one that reports -1, cannot be fitted,
        // so the matrix is left as it is.
        if (initialized || d == null || width == 0 || height == 0
                || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        int dw = d.getIntrinsicWidth();
        int dh = d.getIntrinsicHeight();
        // The smaller ratio makes the whole image fit. For example, a view of 1080×1920 and an
        // image of 2000×1000 give min(0.54, 1.92) = 0.54, so a double tap goes to 1.08 and the
        // maximum is 2.16.
        initScale = Math.min(width * 1.0f / dw, height * 1.0f / dh);
        doubleTapScale = initScale * 2;
        maxScale = initScale * 4;
        scaleMatrix.reset();
        // The translation first centres the unscaled image. Scaling about the view centre then
        // keeps it centred.
        scaleMatrix.postTranslate((width - dw) / 2f, (height - dh) / 2f);
        scaleMatrix.postScale(initScale, initScale, width / 2f, height / 2f);
        setImageMatrix(scaleMatrix);
        initialized = true;
    }

    public final float getImageScale() {
        scaleMatrix.getValues(matrixValues);
        // MSCALE_X is the zoom because the shown code only posts equal x and y scales and
        // translations, never rotations.
        return matrixValues[Matrix.MSCALE_X];
    }

    private RectF getMatrixRect() {
        RectF rect = new RectF();
        Drawable d = getDrawable();
        if (d != null) {
            rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            // Maps the drawable's bounds into view coordinates. Without a drawable the rect stays
            // empty.
            scaleMatrix.mapRect(rect);
        }
        return rect;
    }

    /**
     * Keeps the image edges on the view: no gap at a side while the image is larger than the
     * view, centred while it is smaller.
     */
    private void checkBorderAndCenter() {
        RectF rect = getMatrixRect();
        float dx = 0;
        float dy = 0;
        int width = getWidth();
        int height = getHeight();
        // For example, with a width of 1080, an image from 100 to 1500 shifts by -100 to close the
        // left gap. A 600 px image from 200 to 800 gets dx = 540 - 800 + 300 = 40, which moves it
        // to 240..840, centred.
        if (rect.width() >= width) {
            if (rect.left > 0) {
                dx = -rect.left;
            }
            if (rect.right < width) {
                dx = width - rect.right;
            }
        } else {
            dx = width / 2f - rect.right + rect.width() / 2f;
        }
        if (rect.height() >= height) {
            if (rect.top > 0) {
                dy = -rect.top;
            }
            if (rect.bottom < height) {
                dy = height - rect.bottom;
            }
        } else {
            dy = height / 2f - rect.bottom + rect.height() / 2f;
        }
        scaleMatrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (getDrawable() == null) {
            return true;
        }
        float scale = getImageScale();
        float factor = detector.getScaleFactor();
        // Scales only when there is room in the pinch's direction. The factor is then cut so the
        // result stays within [initScale, maxScale]. For example, at 3.9 of a maximum of 4, a
        // factor of 1.1 would give 4.29, so it becomes 4 / 3.9 ≈ 1.026.
        if ((scale < maxScale && factor > 1.0f) || (scale > initScale && factor < 1.0f)) {
            if (factor * scale < initScale) {
                factor = initScale / scale;
            }
            if (factor * scale > maxScale) {
                factor = maxScale / scale;
            }
            // Scaling about the fingers' focal point keeps the point under them still, before the
            // border correction.
            scaleMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
            checkBorderAndCenter();
            setImageMatrix(scaleMatrix);
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the detector go on reporting this pinch.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An event the gesture detector handles goes to neither the scale detector nor the drag
        // code.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        scaleDetector.onTouchEvent(event);

        // Dragging follows the centre of all pointers, restarted whenever their number changes.
        float x = 0;
        float y = 0;
        int pointerCount = event.getPointerCount();
        for (int i = 0; i < pointerCount; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x /= pointerCount;
        y /= pointerCount;
        // Re-anchoring when a finger is added or lifted stops the centroid's jump from moving the
        // image.
        if (pointerCount != lastPointerCount) {
            lastX = x;
            lastY = y;
        }
        lastPointerCount = pointerCount;

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                RectF rect = getMatrixRect();
                // Moves only along an axis on which the image is larger than the view.
                float dx = rect.width() > getWidth() ? x - lastX : 0;
                float dy = rect.height() > getHeight() ? y - lastY : 0;
                if (dx != 0 || dy != 0) {
                    scaleMatrix.postTranslate(dx, dy);
                    checkBorderAndCenter();
                    setImageMatrix(scaleMatrix);
                }
                // A zoomed image keeps the touches while it can still move.
                if (getParent() != null) {
                    // At the fitting scale the parent may intercept again, so a swipe can pass to
                    // a scrolling container.
                    getParent().requestDisallowInterceptTouchEvent(getImageScale() > initScale);
                }
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Zeroing the count makes the next gesture's first event restart the anchor.
                lastPointerCount = 0;
                break;
        }
        return true;
    }

    /**
     * Animates the scale towards targetScale around (x, y), one step per frame.
     */
    class ZoomRunnable implements Runnable {
        /**
         * Seven percent per frame. For example, going from 1.0 to 2.0 takes 11 steps, since
         * 1.07^10 ≈ 1.967 is still short and 1.07^11 ≈ 2.105 passes the target.
         */
        private static final float BIGGER = 1.07f;
        private static final float SMALLER = 0.93f;
        private final float targetScale;
        private final float x;
        private final float y;
        private final float step;

        ZoomRunnable(float targetScale, float x, float y) {
            this.targetScale = targetScale;
            this.x = x;
            this.y = y;
            // The direction is fixed once, from the scale at creation.
            this.step = getImageScale() < targetScale ? BIGGER : SMALLER;
        }

        @Override
        public void run() {
            scaleMatrix.postScale(step, step, x, y);
            checkBorderAndCenter();
            setImageMatrix(scaleMatrix);
            float current = getImageScale();
            if ((step > 1f && current < targetScale) || (step < 1f && current > targetScale)) {
                // 16 ms is about one frame at 60 Hz.
                postDelayed(this, 16);
            } else {
                // The last factor removes the overshoot, so the scale ends exactly on targetScale;
                // for example, 2 / 2.105 ≈ 0.95.
                float last = targetScale / current;
                scaleMatrix.postScale(last, last, x, y);
                checkBorderAndCenter();
                setImageMatrix(scaleMatrix);
                isAutoScale = false;
            }
        }
    }
}
