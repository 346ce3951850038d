/*
 * Stand-in for the native panorama renderer library (JNI class com.zaldefen.gl.GL2JNILib), which
 * is not available. The real library dewarps the fisheye picture on the GL thread. This stand-in
 * keeps the same state (picture and view size, viewing direction and zoom moved by the touches,
 * the last frame handed over) and clears the surface; it draws no picture.
 */
package com.zaldefen.gl;

import android.opengl.GLES20;

public class GL2JNILib {
    static int frameWidth, frameHeight, viewWidth, viewHeight, model;
    /** Viewing direction in degrees and zoom, moved by the touch state passed to step. */
    static float yaw, pitch, zoom = 1.0f;
    static int lastTouchX, lastTouchY;
    static boolean touching;
    static long framesShown;
    static int lastDisplayMode;

    public static synchronized void init(int frameWidth, int frameHeight, int viewWidth, int viewHeight, int model) {
        GL2JNILib.frameWidth = frameWidth;
        GL2JNILib.frameHeight = frameHeight;
        GL2JNILib.viewWidth = viewWidth;
        GL2JNILib.viewHeight = viewHeight;
        GL2JNILib.model = model;
        yaw = 0;
        pitch = 0;
        zoom = 1.0f;
        GLES20.glViewport(0, 0, viewWidth, viewHeight);
    }

    /**
     * One draw. touchState 1 or 2 is a finger down or moving at (touchX, touchY), which turns the
     * view; other states end the drag. A pinch scales the zoom by distance / start distance.
     */
    public static synchronized void step(int touchState, int touchX, int touchY, int viewAngle, int flipped,
                                         float pinchStart, float pinchDistance, float pinchDelta,
                                         int frameReady, byte[] frame, int displayMode) {
        if (touchState == 1 || touchState == 2) {
            if (touching && viewWidth > 0 && viewHeight > 0) {
                yaw = (yaw + (touchX - lastTouchX) * 180f / viewWidth) % 360f;
                pitch = Math.max(-90f, Math.min(90f, pitch + (touchY - lastTouchY) * 90f / viewHeight));
            }
            touching = true;
            lastTouchX = touchX;
            lastTouchY = touchY;
        } else {
            touching = false;
        }
        if (pinchStart > 0 && pinchDistance > 0) {
            zoom = Math.max(1.0f, Math.min(4.0f, pinchDistance / pinchStart));
        }
        lastDisplayMode = displayMode;
        if (frameReady != 0 && frame != null) {
            framesShown++;
        }
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }
}
