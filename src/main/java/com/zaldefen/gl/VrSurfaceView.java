/*
 * Hosts a native renderer in a GLSurfaceView with an OpenGL ES 2 context, and feeds it video
 * frames and touch state through static fields shared with VrVideoView. pushFrame takes one of two
 * paths: frames with ready false are queued for RenderThread, which copies their bytes into the
 * static frameBuffer while frameReady is false, and frames with ready true only publish touch,
 * angle, pinch and mode values. On the GL thread, onDrawFrame passes those statics and frameBuffer
 * to GL2JNILib.step. setSize allocates the buffers on the first pushFrame, and release stops the
 * thread and drops them.
 */
package com.zaldefen.gl;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.Log;

import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.opengles.GL10;

@SuppressWarnings("unused")
public class VrSurfaceView extends GLSurfaceView {


    public VrSurfaceView(Context context) {
        super(context);
        setupEgl(false, 0, 0);
    }

    private void setupEgl(boolean translucent, int depth, int stencil) {
        if (translucent) {
            this.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        }

        // The context factory and config chooser must be set before setRenderer, as GLSurfaceView
        // requires, and setRenderer starts the GL thread.
        this.setEGLContextFactory(new VrSurfaceView.ContextFactory());
        // Translucent surfaces ask for 8 bits per channel with alpha and opaque ones for a 5-6-5
        // layout with no alpha; ConfigChooser then demands an exact match on these sizes.
        this.setEGLConfigChooser(translucent
            ? new VrSurfaceView.ConfigChooser(8, 8, 8, 8, depth, stencil)
            : new VrSurfaceView.ConfigChooser(5, 6, 5, 0, depth, stencil));
        this.setRenderer(new VrSurfaceView.Renderer());
    }

    private static void checkEglError(String prompt, EGL10 egl) {
        // Loops until no error is pending, so every queued EGL error is logged, not only the
        // latest.
        int error;
        // 12288 is EGL_SUCCESS
        while ((error = egl.eglGetError()) != 12288) {
            Log.e(TAG, String.format("%s: EGL error: 0x%x", prompt, error));
        }

    }


    /**
     * Non-positive sizes are ignored, and the buffers are reallocated only when the size differs
     * from the last one, so repeated calls with the same size keep the existing arrays.
     */
    public void setSize(int width, int height) {
        if (width > 0 && height > 0) {
            if (this.defaultWidth > 0 && this.defaultHeight > 0) {
                float defaultRatio = (float) this.defaultHeight * 1.0F / (float) this.defaultWidth;
                float ratio = (float) height * 1.0F / (float) width;
            }

            if (width != this.surfaceWidth || height != this.surfaceHeight) {
                this.surfaceWidth = width;
                this.surfaceHeight = height;
                int ySize = this.surfaceWidth * this.surfaceHeight;
                // Each chroma plane is a quarter of the luma plane, e.g. at 1280x720 a frame is
                // 921600 + 230400 + 230400 = 1382400 bytes, width times height times 3/2.
                int uvSize = ySize / 4;
                synchronized (this) {
                    this.yBuffer = ByteBuffer.allocate(ySize);
                    this.uBuffer = ByteBuffer.allocate(uvSize);
                    this.vBuffer = ByteBuffer.allocate(uvSize);
                    int frameSize = ySize + uvSize + uvSize;
                    frameBuffer = new byte[frameSize];
                    this.yPlane = new byte[ySize];
                    this.uPlane = new byte[uvSize];
                    this.vPlane = new byte[uvSize];
                    this.rawBuffer = new byte[frameSize];
                }
            }

            System.gc();
        }
    }

    public void pushFrame(ByteBuffer buffer, final int width, final int height, int state, final int x, final int y, int angle, final boolean isFlipped, final float start, float distance, float delta, final boolean ready, final int mode) {
        // A size change starts a RenderThread when none is alive.
        if (width != this.surfaceWidth || height != this.surfaceHeight) {
            this.setSize(width, height);
            this.running = true;
            // isAlive also covers a thread that ended after release, so a later size change starts
            // a fresh one.
            if (this.renderThread == null || !this.renderThread.isAlive()) {
                this.renderThread = new VrSurfaceView.RenderThread();
                this.renderThread.start();
            }
        }

        if (!ready) {
            // offer never blocks: when 8 frames are already waiting it returns false and this
            // frame is dropped. FrameData carries no mode, so mode is used only on the ready path.
            this.frameQueue.offer(new FrameData(buffer, ready, state, x, y, angle, isFlipped, start, distance, delta));
        } else {
            // While rendering is disabled, ready frames are discarded whole and none of their
            // values reach the static fields.
            if (!this.renderEnabled) {
                return;
            }

            // Only parameters are published here and buffer is not read; the Renderer picks the
            // values up on its next draw.
            frameReady = ready;
            touchState = state;
            touchX = x;
            touchY = y;
            viewAngle = angle;
            flipped = isFlipped;
            pinchStart = start;
            pinchDistance = distance;
            pinchDelta = delta;
            displayMode = mode;
        }

    }

    public void release() {
        // The render thread is interrupted so a blocked take() returns and the loop ends.
        this.running = false;
        Thread thread = this.renderThread;
        if (thread != null) {
            thread.interrupt();
        }
        // With frameBuffer null, onDrawFrame stops calling the native step and RenderThread skips
        // its copy.
        frameBuffer = null;
        this.rawBuffer = null;
    }

    /**
     * Shared by all instances and read by the Renderer without locking; VrVideoView sets 0 on
     * down, 1 on move, 2 on up, 3 when a second finger goes down, 4 during a pinch and 5 when it
     * lifts.
     */
    public static int touchState = 0;
    public static int touchX;
    public static int touchY;
    public static int viewAngle;
    public static boolean flipped;
    public static float pinchStart = 0.0F;
    public static float pinchDistance;
    public static float pinchDelta;
    public static boolean frameReady = false;

    private static byte[] frameBuffer;

    public static int displayMode;

    private static Object lock = new Object();
    public static int initialModel = -1;
    private ByteBuffer yBuffer;
    private ByteBuffer uBuffer;
    private ByteBuffer vBuffer;
    private int defaultWidth = 1280;
    private int defaultHeight = 960;
    /**
     * Because these start at -1, the first pushFrame of any size counts as a change, which
     * allocates the buffers and starts RenderThread.
     */
    private int surfaceWidth = -1;
    private int surfaceHeight = -1;
    private byte[] rawBuffer;
    private byte[] yPlane;
    private byte[] uPlane;
    private byte[] vPlane;
    private volatile boolean running = true;
    private RenderThread renderThread;
    /**
     * When this is false, ready frames are dropped in pushFrame and queued frames are split into
     * the Y, U and V buffers instead of going to frameBuffer.
     */
    public boolean renderEnabled = true;

    private BlockingQueue<FrameData> frameQueue = new LinkedBlockingQueue<>(8);

    private static String TAG = "GL2JNIView";

    private static class ContextFactory implements GLSurfaceView.EGLContextFactory {
        // EGL_CONTEXT_CLIENT_VERSION
        private static int contextClientVersion = 12440;

        private ContextFactory() {
        }

        /**
         * Requests a client version 2 context that shares with no other context, and logs any EGL
         * errors raised before and after the call.
         */
        @Override
        public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig config) {
            Log.w(TAG, "creating OpenGL ES 2.0 context");
            checkEglError("Before eglCreateContext", egl);
            int[] attribList = new int[]{contextClientVersion, 2, 12344};
            EGLContext context = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, attribList);
            checkEglError("After eglCreateContext", egl);
            return context;
        }

        @Override
        public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
            egl.eglDestroyContext(display, context);
        }
    }

    /**
     * Picks from the configs EGL offers one whose colour sizes match the requested ones exactly
     * and whose depth and stencil are at least the requested sizes.
     */
    private static class ConfigChooser implements GLSurfaceView.EGLConfigChooser {
        private static int es2Bit = 4;
        private static int[] configSpec;
        private int[] tmpValue = new int[1];
        protected int redSize;
        protected int greenSize;
        protected int blueSize;
        protected int alphaSize;
        protected int depthSize;
        protected int stencilSize;

        public ConfigChooser(int red, int green, int blue, int alpha, int depth, int stencil) {
            this.redSize = red;
            this.greenSize = green;
            this.blueSize = blue;
            this.alphaSize = alpha;
            this.depthSize = depth;
            this.stencilSize = stencil;
        }


        private int getConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int attribute, int defaultValue) {
            return egl.eglGetConfigAttrib(display, config, attribute, this.tmpValue) ? this.tmpValue[0] : defaultValue;
        }

        /**
         * Returns the first passing config in EGL's order, or null when none passes; with the
         * opaque 5,6,5,0 request, a config with 8-bit channels is skipped.
         */
        public EGLConfig findMatchingConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs) {
            for (EGLConfig config : configs) {
                int depth = this.getConfigAttrib(egl, display, config, 12325, 0);
                int stencil = this.getConfigAttrib(egl, display, config, 12326, 0);
                if (depth >= this.depthSize && stencil >= this.stencilSize) {
                    int red = this.getConfigAttrib(egl, display, config, 12324, 0);
                    int green = this.getConfigAttrib(egl, display, config, 12323, 0);
                    int blue = this.getConfigAttrib(egl, display, config, 12322, 0);
                    int alpha = this.getConfigAttrib(egl, display, config, 12321, 0);
                    if (red == this.redSize && green == this.greenSize && blue == this.blueSize && alpha == this.alphaSize) {
                        return config;
                    }
                }
            }

            return null;
        }

        /**
         * Calls eglChooseConfig twice, first with a null array to count the matches for configSpec
         * and then with an array of that size to fetch them. Zero matches throws
         * IllegalArgumentException, while matches with no exact colour fit still yield null.
         */
        @Override
        public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
            int[] numConfig = new int[1];
            egl.eglChooseConfig(display, configSpec, (EGLConfig[]) null, 0, numConfig);
            int numConfigs = numConfig[0];
            if (numConfigs <= 0) {
                throw new IllegalArgumentException("No configs match configSpec");
            } else {
                EGLConfig[] configs = new EGLConfig[numConfigs];
                egl.eglChooseConfig(display, configSpec, configs, numConfigs, numConfig);
                EGLConfig config = this.findMatchingConfig(egl, display, configs);
                return config;
            }
        }

        static {
            configSpec = new int[]{12324, 4, 12323, 4, 12322, 4, 12352, es2Bit, 12344};
        }
    }

    private static class Renderer implements GLSurfaceView.Renderer {
        public Renderer() {
        }

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            // Passes a fixed 1920x1080 plus the current surface size and initialModel, so
            // setInitialModel only takes effect if it is called before the surface is sized; this
            // runs again on each size change.
            GL2JNILib.init(1920, 1080, width, height, VrSurfaceView.initialModel);
        }

        @Override
        public void onDrawFrame(GL10 gl) {
            // Drawing is skipped until setSize has allocated frameBuffer, and again after release
            // clears it.
            if (frameBuffer != null) {
                GL2JNILib.step(touchState, touchX, touchY, viewAngle, flipped ? 1 : 0, pinchStart, pinchDistance, pinchDelta, frameReady ? 1 : 0, frameBuffer, displayMode);
            }

        }
    }

    class FrameData {

        public ByteBuffer buffer;
        public int touchState;
        public int touchX;
        public int touchY;
        public int viewAngle;
        public boolean flipped;
        boolean frameReady;
        public float pinchStart;

        public FrameData(ByteBuffer source, boolean ready, int state, int x, int y, int angle, boolean isFlipped, float start, float distance, float delta) {
            this.touchState = state;
            this.touchX = x;
            this.touchY = y;
            this.viewAngle = angle;
            this.flipped = isFlipped;
            this.frameReady = ready;
            this.pinchStart = start;
            this.pinchStart = distance;
            this.pinchStart = delta;
            // wrap shares the caller's backing array rather than copying it, so the caller's bytes
            // are read later by RenderThread; array() throws for a buffer without an accessible
            // array.
            this.buffer = ByteBuffer.wrap(source.array());
        }

    }

    class RenderThread extends Thread {

        private FrameData data;

        @Override
        public void run() {
            while (running) {
                try {
                    this.data = frameQueue.take();
                    if (!renderEnabled) {
                        // Splits the buffer into Y, U and V parts of the sizes set by setSize,
                        // reading from position 0 and rewinding afterwards.
                        if (yBuffer != null && uBuffer != null && vBuffer != null) {
                            data.buffer.position(0);
                            data.buffer.get(yPlane, 0, yPlane.length);
                            data.buffer.get(uPlane, 0, uPlane.length);
                            data.buffer.get(vPlane, 0, vPlane.length);
                            data.buffer.position(0);
                            yBuffer.clear();
                            uBuffer.clear();
                            vBuffer.clear();
                            yBuffer.put(yPlane, 0, yPlane.length);
                            uBuffer.put(uPlane, 0, uPlane.length);
                            vBuffer.put(vPlane, 0, vPlane.length);
                        }
                        continue;
                    }
                    data.buffer.limit();
                    // The static is read once, so release setting it to null between the check and
                    // the copy does not affect this iteration.
                    byte[] target = frameBuffer;
                    // A copy happens only when the buffer can fill frameBuffer completely, e.g. a
                    // 640x480 frame needs at least 460800 bytes and a smaller buffer is skipped.
                    if (!VrSurfaceView.frameReady && target != null && data.buffer.capacity() >= target.length) {
                        data.buffer.position(0);
                        data.buffer.get(target, 0, target.length);
                        data.buffer.position(0);
                    }

                } catch (InterruptedException e) {
                    // After release, the interrupt lands here and the loop then sees running
                    // false; an interrupt while running is still true just resumes waiting.
                    e.printStackTrace();
                }
            }
        }
    }
}
