/*
 * onTouchEvent feeds each touch to the scale detector and the pan tracker while zoom is enabled,
 * then to the gesture detector. The zoom level and the pan live in the renderer: onScale changes
 * the zoom through getZoom and zoomBy, and panZoomed moves the picture with panBy only while the
 * zoom is above 1.
 */
package app.render.gl;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * GL surface for a YuvRenderer. It redraws only when the renderer asks, hands touches to the
 * gesture listener, and with zoom enabled lets two fingers zoom (1x to 4x) and one finger move the
 * zoomed picture.
 */
public class PlaybackGLSurfaceView extends GLSurfaceView implements ScaleGestureDetector.OnScaleGestureListener {
    private static final float MAX_ZOOM = 4.0f;

    private YuvRenderer yuvRenderer;
    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleDetector;
    private boolean enableZoom;
    private float lastX, lastY;

    public PlaybackGLSurfaceView(Context context) {
        super(context);
    }

    public PlaybackGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setRenderer(Renderer renderer) {
        super.setRenderer(renderer);
        // Pictures come at the stream's pace; the renderer calls requestRender for each.
        setRenderMode(RENDERMODE_WHEN_DIRTY);
        // Any other renderer leaves yuvRenderer null, so scaling and panning do nothing while
        // drawing still works.
        yuvRenderer = renderer instanceof YuvRenderer ? (YuvRenderer) renderer : null;
    }

    public void setEnableZoom(boolean enableZoom) {
        this.enableZoom = enableZoom;
        // The scale detector is made once and kept; turning zoom off only clears the flag that
        // onTouchEvent checks.
        if (enableZoom && scaleDetector == null) {
            scaleDetector = new ScaleGestureDetector(getContext(), this);
        }
    }

    public void setOnGestureListener(GestureDetector.SimpleOnGestureListener listener) {
        gestureDetector = listener == null ? null : new GestureDetector(getContext(), listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (enableZoom && scaleDetector != null) {
            scaleDetector.onTouchEvent(event);
            panZoomed(event);
        }
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        // Returning true claims the whole gesture, so the view keeps getting the MOVE and UP
        // events the detectors need.
        return true;
    }

    private void panZoomed(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
        } else if (action == MotionEvent.ACTION_POINTER_UP) {
            // When one of two fingers lifts, tracking restarts at the finger that stays, so the
            // next single-finger MOVE does not jump by the distance between the fingers.
            int remaining = event.getActionIndex() == 0 ? 1 : 0;
            lastX = event.getX(remaining);
            lastY = event.getY(remaining);
        } else if (action == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1
                && !scaleDetector.isInProgress() && yuvRenderer != null && yuvRenderer.getZoom() > 1.0f
                && getWidth() > 0 && getHeight() > 0) {
            // View pixels to GL units: the view spans 2 units each way, and y points up in GL.
            yuvRenderer.panBy((event.getX() - lastX) * 2 / getWidth(), -(event.getY() - lastY) * 2 / getHeight());
            lastX = event.getX();
            lastY = event.getY();
        }
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (yuvRenderer == null) {
            return false;
        }
        float zoom = yuvRenderer.getZoom();
        // Example: zoom 3.5 and scale factor 1.5 give 5.25, clamped to 4, so zoomBy gets 0.5; a
        // pinch that would go below 1x gives 1.
        float target = Math.max(1.0f, Math.min(MAX_ZOOM, zoom * detector.getScaleFactor()));
        yuvRenderer.zoomBy(target - zoom);
        if (target == 1.0f) {
            // Back at 1x the pan is reset so the whole picture is centred again.
            yuvRenderer.setPan(0, 0);
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return yuvRenderer != null;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
