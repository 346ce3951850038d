/*
 * Renders planar YUV frames on a GLSurfaceView, with three threads sharing one lock. A producer
 * calls updateFrame. On the first frame or a size change, updateFrame stops the old render thread,
 * reallocates the plane buffers and starts a new RenderThread, then queues the frame. That thread
 * splits each frame into Y, U and V planes and requests a render. onDrawFrame on the GL thread
 * then draws the planes through the drawer with the current pan and zoom. stopRendering drops the
 * planes and resets the size, so the next frame restarts this path.
 */
package app.render.gl;

import debug.log.core.impl.AppLogger;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * YUV渲染器，设置裸流数据Y，U，V。 将YUV渲染成屏幕上的图像.
 */
public class YuvRenderer implements GLSurfaceView.Renderer {

    /**
     * Null before the first frame and after stopRendering; onDrawFrame then only clears to black.
     */
    private ByteBuffer yBuffer, uBuffer, vBuffer;
    /**
     * -1 means no size yet, so the next updateFrame always counts as a size change.
     */
    private int frameWidth = -1, frameHeight = -1;
    /**
     * Defaults used by setFrameSize until onSurfaceChanged reports the real size.
     */
    private int surfaceHeight = 1280;
    private int surfaceWidth = 1024;

    private YuvDrawer drawer = new YuvDrawer(0);

    private int padding;
    private GLSurfaceView glView;

    private byte[] yBytes, uBytes, vBytes;
    /**
     * Holds at most 8 frames; offer drops a new frame when full instead of blocking the producer.
     */
    private BlockingQueue<Frame> frameQueue;

    private RenderThread renderThread;
    /**
     * Guards plane buffers and sizes across the producer, render thread and GL thread.
     */
    private Object lock = new Object();
    private volatile boolean clearPending = false;
    /**
     * Loop condition of the render thread; stopRendering clears it and updateFrame sets it again.
     */
    private volatile boolean receiving = true;


    class Frame {

        public ByteBuffer buffer;

        public Frame(ByteBuffer buffer) {

            // Wraps the same backing array from index 0, so the source must be array-backed and
            // later writes to it show in the queued frame.
            this.buffer = ByteBuffer.wrap(buffer.array());

        }
    }

    class RenderThread extends Thread {

        private Frame frame;
        private boolean stopRequested;

        public void requestStop() {
            stopRequested = true;
        }

        @Override
        public void run() {
            AppLogger.log("Render","Runing");
            while (receiving && !released && !stopRequested) {
                try {
                    AppLogger.log("Render","Runing 0000000");
                    // The timeout lets the loop recheck its stop conditions every 100 ms even when
                    // no frames arrive.
                    frame = frameQueue.poll(100, TimeUnit.MILLISECONDS);
                    if (frame == null)
                        continue;

                    synchronized (lock) {
                        AppLogger.log("Render","Runing synchronized 00000,isStopThread="+stopRequested);
                        // A stop requested while waiting here means the buffers may belong to a
                        // new size, so the frame is skipped and the loop ends.
                        if(stopRequested){
                            continue;
                        }

                        if (yBuffer != null
                            && uBuffer != null
                            && vBuffer != null) {
                            yBuffer.clear();
                            uBuffer.clear();
                            vBuffer.clear();

                            // Y, U and V must lie back to back; a 640x480 frame needs 307200 +
                            // 76800 + 76800 = 460800 bytes.
                            frame.buffer.position(0);
                            frame.buffer.get(yBytes, 0, yBytes.length);
                            frame.buffer.get(uBytes, 0, uBytes.length);
                            frame.buffer.get(vBytes, 0, vBytes.length);
                            frame.buffer.position(0);

                            yBuffer.put(yBytes, 0, yBytes.length);
                            uBuffer.put(uBytes, 0, uBytes.length);
                            vBuffer.put(vBytes, 0, vBytes.length);
                        }
                        glView.requestRender();
                        frame = null;
                    }
                    AppLogger.log("Render","Runing 1111111");
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            frame = null;
            AppLogger.log("Render","Runing 2222222"+"---------------------------------------------");
        }
    }

    public YuvRenderer(GLSurfaceView glSurfaceView) {
        glView = glSurfaceView;

        frameQueue = new LinkedBlockingQueue<>(8);
    }

    /**
     * 清空画面,下一次绘制时清屏.
     */
    public void clearFrame() {
        // The next onDrawFrame clears to transparent black and skips drawing once; later draws
        // resume.
        clearPending = true;
        glView.requestRender();
    }

    /**
     * 缩放画面,应用可以用手势实现,例如捏合.
     */
    public void zoomBy(float rate) {
        // Additive: a rate of 0.5 from the default 1.0 gives 1.5.
        zoom += rate;
        glView.requestRender();
    }

    /**
     * 平移画面,应用可以用拖动实现.
     */
    public void panBy(float deltaX, float deltalY) {
        panX += deltaX;
        panY += deltalY;
        glView.requestRender();
    }

    /**
     * 设置图像宽高,影像不会显示超出画幅,画幅由图像比例(高/宽)和控件比例(高/宽)决定.
     */
    public void setFrameSize(int width, int height) {
        // Non-positive sizes are ignored.
        if (width <= 0 ||
            height <= 0) {
            return;
        }
        if (surfaceWidth <= 0 ||
            surfaceHeight <= 0) {
            //surface尺寸未设置
        } else {
            // Example: a 640x480 image on a 1024x1280 surface gives imageRate 0.75 and viewRate
            // 1.25. So rate is 0.6 and the quad spans y from -0.6 to 0.6 at full width.
            float imageRate = height * 1.0f / width;
            float viewRate = surfaceHeight * 1.0f / surfaceWidth;
            if (imageRate == viewRate) {
                drawer.setVertices(YuvDrawer.DEFAULT_VERTICES);
            } else if (imageRate < viewRate) {
                float rate = imageRate / viewRate;
                drawer.setVertices(new float[] {
                    -1.0f, -rate,
                    1.0f, -rate,
                    -1.0f, rate,
                    1.0f, rate });
            } else {
                // Image taller than view: 480x800 on 1024x1280 gives 1.667 against 1.25, so rate
                // is 0.75 and x spans -0.75 to 0.75 at full height.
                float rate = viewRate / imageRate;
                drawer.setVertices(new float[] {
                    -rate, -1.0f,
                    rate, -1.0f,
                    -rate, 1.0f,
                    rate, 1.0f });
            }
        }

        // Same size keeps the current planes; only a change reallocates them.
        if (width != frameWidth
            || height != frameHeight) {
            frameWidth = width;
            frameHeight = height;

            int yarraySize = frameWidth * frameHeight;
            // Quarter-size chroma planes as in 4:2:0 sampling; integer division rounds odd sizes
            // down.
            int uvarraySize = yarraySize / 4;

            // Reached from updateFrame this also runs under lock, so other threads never see
            // half-replaced buffers.
            synchronized (YuvRenderer.this) {
                yBuffer = ByteBuffer.allocate(yarraySize);
                uBuffer = ByteBuffer.allocate(uvarraySize);
                vBuffer = ByteBuffer.allocate(uvarraySize);
                yBytes = new byte[yarraySize];
                uBytes = new byte[uvarraySize];
                vBytes = new byte[uvarraySize];
            }
        }
        System.gc();
    }

    private boolean released;

    public void updateFrame(ByteBuffer data, int width, int height) {

        if (released) {
            return;
        }

        AppLogger.log("Render","update,isRelease="+released);

        synchronized (lock) {
            // Any size change, including the first frame after stopRendering, restarts the render
            // thread so no old-size frame is copied into new buffers.
            if (width != frameWidth
                || height != frameHeight) {

                if (renderThread != null) {
                    renderThread.requestStop();
                    frameQueue.clear();

                }
                setFrameSize(width, height);
                // Re-enabled before the new thread starts, since stopRendering may have cleared
                // it.
                receiving = true;
                renderThread = new RenderThread();
                renderThread.start();
            }
        }
        // Queued outside the lock; with 8 frames already waiting this one is dropped.
        frameQueue.offer(new Frame(data));
    }

    public void release() {
        stopRendering(true);
        clearFrame();
    }

    /**
     * 停止接收数据，停止渲染线程
     */
    public void stopRendering(boolean isStop){
        if(isStop){
            // Already stopped, so a second call changes nothing.
            if(!receiving){
                return;
            }
            synchronized (lock){
                receiving = false;
                yBuffer = null;
                uBuffer = null;
                vBuffer = null;
                // The reset size makes the next updateFrame reallocate buffers and start a fresh
                // thread.
                frameWidth = -1;
                frameHeight = -1;

                AppLogger.log("Render","stopRenderData, isStop="+isStop+",startReceiveBuf="+receiving);
                if(frameQueue != null){
                    frameQueue.clear();
                }
            }
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        synchronized (lock) {
            if (clearPending) {
                // clear frame
                GLES20.glClearColor(0.0f, 0.0f, 0.0f, .0f);
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
                clearPending = false;
                return;
            }

            if (yBuffer != null
                && uBuffer != null
                && vBuffer != null) {
                GLES20.glViewport(0, 0, surfaceWidth + padding, surfaceHeight + padding);

                yBuffer.position(0);
                uBuffer.position(0);
                vBuffer.position(0);

                //transform process
                Matrix.setIdentityM(transformMatrix, 0);
                // Translate then scale gives T*S, so vertices are scaled about the origin first
                // and then shifted by the pan.
                Matrix.translateM(transformMatrix, 0, panX, panY, 0);
                Matrix.scaleM(transformMatrix, 0, zoom, zoom, 0);

                GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1f);
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
                drawer.draw(yBuffer, uBuffer, vBuffer, frameWidth, frameHeight);

                drawer.setTransform(transformMatrix);
            } else {
                GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            }
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        // Only stored; vertices already set are refit on the next setFrameSize.
        surfaceHeight = height;
        surfaceWidth = width;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        if (!drawer.isInitialized()) {
            drawer.init();
        }
    }

    private float[] projectionMatrix = new float[16];
    private float[] transformMatrix = new float[16];
    private float[] textureMatrix = new float[16];
    private float[] scratchMatrix = new float[16];

    private float panX = 0;
    private float panY = 0;
    private float zoom = 1.0f;
    float[] viewMatrix = new float[16];

    public float getZoom() {
        return zoom;
    }

    /**
     * Replaces the pan instead of adding to it as panBy does.
     */
    public void setPan(float x, float y) {
        panX = x;
        panY = y;
        glView.requestRender();
    }

    public float getPanX() {
        return panX;
    }

    public float getPanY() {
        return panY;
    }
}
