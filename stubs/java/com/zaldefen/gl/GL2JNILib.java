/*
 * Stand-in for the native panorama renderer library (JNI class com.zaldefen.gl.GL2JNILib), which
 * is not available. The real library dewarps the fisheye picture on the GL thread, turned and zoomed
 * by the touches. This stand-in sets the viewport and clears the surface; it draws no picture.
 */
package com.zaldefen.gl;

import android.opengl.GLES20;

public class GL2JNILib {

    public static void init(int frameWidth, int frameHeight, int viewWidth, int viewHeight, int model) {
        GLES20.glViewport(0, 0, viewWidth, viewHeight);
    }

    /**
     * One draw. touchState 1 or 2 is a finger down or moving at (touchX, touchY); a pinch goes from
     * pinchStart to pinchDistance; frame is the last picture when frameReady is 1.
     */
    public static void step(int touchState, int touchX, int touchY, int viewAngle, int flipped,
                            float pinchStart, float pinchDistance, float pinchDelta,
                            int frameReady, byte[] frame, int displayMode) {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }
}
