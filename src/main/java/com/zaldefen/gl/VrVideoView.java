/*
 * Hosts a VrSurfaceView that fills the layout and serves as its input side. updateFrame forwards
 * each decoded frame with its angle, flip and key-frame flag, and onTouchEvent turns single
 * touches, pinches and double taps into the static touch state that the renderer reads, then
 * pushes a ready frame so the new state is published. A GestureListener handles edge scrolls,
 * which set window brightness, and confirmed single taps, which call the registered listener.
 * pause and resume forward to the GL view, and release stops its render thread.
 */
package com.zaldefen.gl;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import java.nio.ByteBuffer;

@SuppressWarnings("unused")
public class VrVideoView extends RelativeLayout {

    private GestureDetector gestureDetector;

    public VrSurfaceView glView;

    public static boolean firstFrame = true;

    /**
     * These hold the size of the last frame given to updateFrame and are shared by all instances;
     * onTouchEvent sizes its buffer from them, and both are 0 before any frame arrives.
     */
    public static int frameWidth;

    public static int frameHeight;

    private void initGestureDetector() {
        gestureDetector = new GestureDetector(getContext(), new GestureListener(this));
    }

    public VrVideoView(Context context) {
        super(context);
        initGestureDetector();
        glView = new VrSurfaceView(context);
        this.addView(glView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public VrVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGestureDetector();
        glView = new VrSurfaceView(context);
    }

    public void release() {
        glView.destroyDrawingCache();
        glView.release();
    }

    public void updateFrame(ByteBuffer yuvData, int width, int height, int viewAngle, boolean flipped, boolean isKeyFrame) {

        // frameWidth and frameHeight are updated on every frame.
        if (VrVideoView.firstFrame) VrVideoView.firstFrame = false;
        VrVideoView.frameWidth = width;

        VrVideoView.frameHeight = height;
        VrSurfaceView.viewAngle = viewAngle;
        VrSurfaceView.flipped = flipped;
        // frameReady is set before pushFrame, so RenderThread copies the queued frame only for
        // non-key frames; a key frame takes the ready path instead, which publishes these values
        // and leaves yuvData unused.
        VrSurfaceView.frameReady = isKeyFrame;
        glView.pushFrame(yuvData, width, height, VrSurfaceView.touchState, VrSurfaceView.touchX, VrSurfaceView.touchY, VrSurfaceView.viewAngle, VrSurfaceView.flipped, VrSurfaceView.pinchStart, VrSurfaceView.pinchDistance, VrSurfaceView.pinchDelta, isKeyFrame, VrSurfaceView.displayMode);
    }

    public void pause() {
        glView.onPause();
    }

    public void resume() {
        glView.onResume();
        VrVideoView.firstFrame = true;
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // glView is attached here on inflation from XML; an instance built in code with the
        // Context constructor attaches it there.
        this.addView(glView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // edge drags and taps go to GestureListener too
        gestureDetector.onTouchEvent(event);

        // x and y are the gap between the two pointers, so the pinch values are finger distances,
        // e.g. fingers 100 px apart at the second touch and 160 px during a move give pinchStart
        // 100, pinchDistance 160 and pinchDelta 60.
        if (event.getPointerCount() == 2) {
            float x = event.getX(1) - event.getX(0);
            float y = event.getY(1) - event.getY(0);
            // getActionMasked strips the pointer index that pointer down and up events carry in
            // their action value.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_POINTER_DOWN:
                    VrSurfaceView.touchState = 3;
                    VrSurfaceView.touchState = 3;
                    VrSurfaceView.pinchStart = (float) Math.sqrt(x * x + y * y);
                    Log.i("zxxeDown", String.format("intarrary[0] = %f %f %f\n", VrSurfaceView.pinchStart, event.getX(0), event.getX(1)));
                    Log.i("zxxd", String.format("intarrary[0] = %f %f %f %f\n", VrSurfaceView.pinchStart, VrSurfaceView.pinchDistance, VrSurfaceView.pinchDelta, VrSurfaceView.pinchStart));
                    VrSurfaceView.pinchStart = VrSurfaceView.pinchStart;
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    VrSurfaceView.touchState = 5;
                    VrSurfaceView.touchState = 5;
                    Log.i("zxxeUp", String.format("intarrary[0] = %f %f %f\n", VrSurfaceView.pinchStart, VrSurfaceView.pinchDistance, VrSurfaceView.pinchDelta));
                    break;
                case MotionEvent.ACTION_MOVE:
                    VrSurfaceView.touchState = 4;
                    VrSurfaceView.pinchDistance = (float) Math.sqrt(x * x + y * y);
                    VrSurfaceView.pinchDelta = VrSurfaceView.pinchDistance - VrSurfaceView.pinchStart;
                    VrSurfaceView.touchState = 4;
                    Log.i("zxxeMove", String.format("intarrary[0] = %f %f %f\n", VrSurfaceView.pinchDelta, event.getX(0), event.getX(1)));
                    break;
            }
            Log.i("allLog", String.format("intarrary[0] = %f %f %f \n", VrSurfaceView.pinchStart, VrSurfaceView.pinchDistance, VrSurfaceView.pinchDelta));
        } else if (event.getPointerCount() == 1) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    VrSurfaceView.touchState = 0;
                    VrSurfaceView.touchX = (int) event.getX();
                    VrSurfaceView.touchY = (int) event.getY();
                    long eventTime = System.currentTimeMillis();
                    // two taps within 200 ms toggle the display mode between 0 and 1
                    if (this.lastTapTime > 0 && (eventTime - this.lastTapTime) < 200) {
                        this.lastTapTime = 0;
                        if (VrSurfaceView.displayMode == 0) {
                            VrSurfaceView.displayMode = 1;
                        } else {
                            VrSurfaceView.displayMode = 0;
                        }
                        Log.i("zcjdoubleddd1", String.format("double click...%d\n", VrSurfaceView.displayMode));
                    }
                    this.lastTapTime = eventTime;

                    break;
                case MotionEvent.ACTION_UP:
                    VrSurfaceView.touchState = 2;
                    VrSurfaceView.touchX = (int) event.getX();
                    VrSurfaceView.touchY = (int) event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    VrSurfaceView.touchState = 1;
                    VrSurfaceView.touchX = (int) event.getX();
                    VrSurfaceView.touchY = (int) event.getY();
                    break;
            }
        }

        // Every touch ends by publishing state: frameReady true stops RenderThread copying until
        // the next non-key frame, and the zero-filled buffer (460800 bytes at 640x480) goes down
        // the ready path, where its content is not read. Before any frame the sizes are 0, so
        // pushFrame sees a size change, setSize ignores it, and the render thread still starts.
        VrSurfaceView.frameReady = true;
        ByteBuffer yuvData = ByteBuffer.allocate(VrVideoView.frameWidth * VrVideoView.frameHeight * 3 / 2);
        if (this.glView != null)
            this.glView.pushFrame(yuvData, VrVideoView.frameWidth, VrVideoView.frameHeight, VrSurfaceView.touchState, VrSurfaceView.touchX, VrSurfaceView.touchY, VrSurfaceView.viewAngle, VrSurfaceView.flipped, VrSurfaceView.pinchStart, VrSurfaceView.pinchDistance, VrSurfaceView.pinchDelta, true, VrSurfaceView.displayMode);
        // Returning true claims every event, including pointer counts other than 1 or 2, which
        // change no state but still publish it.
        return true;
    }

    /**
     * Works only when the view's context is an Activity. A brightness at or below 0, such as the
     * window's no-override -1, starts from 0.5; the distance is then added and the result clamped
     * to 0.01..1, e.g. 0.95 plus 0.1 gives 1.0.
     */
    final void adjustBrightness(float distance) {

        Context context = getContext();

        if (context instanceof Activity) {

            Window window = ((Activity) context).getWindow();

            WindowManager.LayoutParams attributes = window.getAttributes();

            if (attributes.screenBrightness <= 0.0F)
                attributes.screenBrightness = 0.5F;

            if (attributes.screenBrightness < 0.01F)
                attributes.screenBrightness = 0.01F;

            attributes.screenBrightness += distance;

            if (attributes.screenBrightness > 1.0F)
                attributes.screenBrightness = 1.0F;
            else if (attributes.screenBrightness < 0.01F)
                attributes.screenBrightness = 0.01F;

            window.setAttributes(attributes);
        }
    }

    /**
     * This reaches the renderer only when onSurfaceChanged runs afterwards, since that is where
     * initialModel is passed to the native init.
     */
    public void setInitialModel(int mode) {
        VrSurfaceView.initialModel = mode;
    }

    public void setOnSingleTapListener(ItemClickListener listener) {

        this.singleTapListener = listener;
    }

    public interface ItemClickListener {
        void onSingleTap();
    }

    /**
     * Called by GestureListener on a confirmed single tap; null means taps are ignored.
     */
    ItemClickListener singleTapListener;

    /**
     * Holds the wall-clock time of the latest single-pointer ACTION_DOWN, which the next one is
     * compared against for the double-tap check.
     */
    private long lastTapTime = 0;
}
