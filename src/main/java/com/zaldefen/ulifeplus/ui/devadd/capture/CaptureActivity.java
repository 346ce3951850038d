/*
 * Runs a camera preview and feeds one frame at a time to a ZXing QR reader on a background thread,
 * ending the screen with the first text read. requestFrame asks the camera for a single frame, and
 * onPreviewFrame posts it to the decode thread. The outcome is posted back to the main thread,
 * where a miss asks for the next frame and a hit calls onCodeRead. The camera opens only once the
 * surface exists and camera permission is granted, whichever happens last; onPause and
 * surfaceDestroyed close it. The decoding and done flags keep at most one frame in flight and stop
 * all work after a hit.
 */
package com.zaldefen.ulifeplus.ui.devadd.capture;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

import debug.log.core.impl.AppLogger;

/**
 * Camera screen that reads a QR code. The text read goes back to the caller as the result intent's
 * "EXTRA_CODE" (RESULT_OK); leaving without a code, or without camera permission, gives
 * RESULT_CANCELED and no intent.
 */
public class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final String TAG = "CaptureActivity";
    private static final int REQUEST_CAMERA = 1;

    private SurfaceView surfaceView;
    private Camera camera;
    /**
     * True between surfaceCreated and surfaceDestroyed; openCamera needs that surface for the
     * preview.
     */
    private boolean surfaceReady;
    /**
     * Created in onResume and quit in onPause, so decodeHandler is null while paused and
     * onPreviewFrame drops frames then.
     */
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final QRCodeReader reader = new QRCodeReader();
    /**
     * Filled in onCreate: QR codes only, UTF-8 text, and a slower but more thorough search.
     */
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    /**
     * True from a frame's arrival until its decode result is back on the main thread; requestFrame
     * asks for no new frame meanwhile.
     */
    private boolean decoding;
    /**
     * Set once a code is read; after that openCamera, requestFrame and onPreviewFrame do nothing.
     */
    private boolean done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        surfaceView = new SurfaceView(this);
        root.addView(surfaceView, new FrameLayout.LayoutParams(-1, -1));
        // The finder overlay is added after the preview so it draws on top; both fill the root.
        root.addView(new FinderView(this), new FrameLayout.LayoutParams(-1, -1));
        setContentView(root);
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh decode thread on each resume, since onPause quits the old one.
        decodeThread = new HandlerThread("QrDecode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // After a grant, onRequestPermissionsResult opens the camera.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        } else if (surfaceReady) {
            // When the surface already exists, the camera opens here; otherwise surfaceCreated
            // does it.
            openCamera(surfaceView.getHolder());
        }
    }

    @Override
    protected void onPause() {
        // The camera is released first, then the decode thread ends; quit drops decode tasks that
        // have not started yet.
        closeCamera();
        if (decodeThread != null) {
            decodeThread.quit();
            decodeThread = null;
            decodeHandler = null;
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA) return;
        // Empty grantResults, as when the request is interrupted, counts as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (surfaceReady) openCamera(surfaceView.getHolder());
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // Without permission the request is still pending, and onRequestPermissionsResult
            // opens the camera once it is granted.
            openCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        // The preview cannot outlive its surface, so the camera is released here as well.
        closeCamera();
    }

    private void openCamera(SurfaceHolder holder) {
        // Guards against a second open from onResume, surfaceCreated or a permission grant, and
        // against reopening after a code was read.
        if (camera != null || done) return;
        try {
            // Camera.open() takes the first back-facing camera and returns null when the device
            // has none.
            camera = Camera.open();
            if (camera == null) {
                AppLogger.log(TAG, "no back camera");
                return;
            }
            Camera.Parameters params = camera.getParameters();
            // Continuous autofocus is set only where supported; otherwise the camera's default
            // focus mode stays.
            if (params.getSupportedFocusModes() != null
                    && params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(params);
            }
            camera.setDisplayOrientation(displayOrientation());
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            // Decoding starts with the first one-shot frame.
            requestFrame();
        } catch (IOException | RuntimeException e) {
            AppLogger.log(TAG, "camera failed: " + e);
            // Releases whatever was opened and leaves camera null, so a later open can try again.
            closeCamera();
        }
    }

    /**
     * Degrees to turn the preview so it stands upright: the sensor's mount angle minus the screen
     * rotation, kept within 0 to 359.
     */
    private int displayOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(0, info);
        int degrees = 0;
        switch (getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        // With a sensor mounted at 90 and the screen unrotated this gives 90; with the screen at
        // ROTATION_90 it gives 0; at 270 it gives (90 - 270 + 360) % 360 = 180.
        return (info.orientation - degrees + 360) % 360;
    }

    private void closeCamera() {
        if (camera != null) {
            // The callback is removed before stopping, so no frame arrives for a camera that is
            // being released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        // Cleared so requestFrame can ask again after the camera reopens.
        decoding = false;
    }

    private void requestFrame() {
        // A one-shot callback delivers a single frame, so a new frame is requested after each
        // failed decode.
        if (camera != null && !done && !decoding) camera.setOneShotPreviewCallback(this);
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera cam) {
        // Frames arriving while paused (no decode handler) or after a hit are dropped.
        if (data == null || decodeHandler == null || done) return;
        // The preview size is read now, while the camera is still open, for the decode that runs
        // later on the other thread.
        final Camera.Size size = cam.getParameters().getPreviewSize();
        decoding = true;
        decodeHandler.post(new Runnable() {
            @Override
            public void run() {
                final String text = decode(data, size.width, size.height);
                // Decoding, done and the camera are only touched on the main thread, so the
                // outcome is handed back there.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        decoding = false;
                        if (text != null) {
                            onCodeRead(text);
                        } else {
                            requestFrame();
                        }
                    }
                });
            }
        });
    }

    /** The QR text in an NV21 preview frame, or null when there is none. */
    String decode(byte[] nv21, int width, int height) {
        // Only the luminance plane is used, over the whole frame and without rotation; in NV21 its
        // width*height bytes come first.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(nv21, width, height, 0, 0, width, height, false);
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
            return result.getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            // Runs on hit and miss alike, so no state from this frame carries over to the next.
            reader.reset();
        }
    }

    /** Hands the code back to the caller and closes. */
    void onCodeRead(String text) {
        if (done) return;
        // Set before anything else, so a second result posted after this one is ignored.
        done = true;
        closeCamera();
        Intent intent = new Intent();
        intent.putExtra("EXTRA_CODE", text);
        setResult(RESULT_OK, intent);
        finish();
    }

    /** Darkens the preview outside a centred square where the code is to be held. */
    static class FinderView extends View {
        private final Paint paint = new Paint();
        private final Rect frame = new Rect();

        FinderView(android.content.Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int w = getWidth();
            int h = getHeight();
            // The square's side is two thirds of the shorter edge. On a 1080x1920 view it is 720,
            // spanning 180 to 900 across and 600 to 1320 down.
            int side = Math.min(w, h) * 2 / 3;
            frame.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
            paint.setStyle(Paint.Style.FILL);
            // Half-transparent black fills the four bands around the square, leaving the square
            // itself clear.
            paint.setColor(0x80000000);
            canvas.drawRect(0, 0, w, frame.top, paint);
            canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
            canvas.drawRect(frame.right, frame.top, w, frame.bottom, paint);
            canvas.drawRect(0, frame.bottom, w, h, paint);
            // A green outline 4 pixels wide then marks the square.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4);
            paint.setColor(Color.GREEN);
            canvas.drawRect(frame, paint);
        }
    }
}
