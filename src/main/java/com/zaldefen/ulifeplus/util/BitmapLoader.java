package com.zaldefen.ulifeplus.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zaldefen.ulifeplus.manager.TaskExecutor;

import java.util.EnumMap;
import java.util.Map;

import debug.log.core.impl.AppLogger;

/**
 * Draws a text as a QR code bitmap of the given size off the main thread, and hands it to the
 * callback on the main thread. The flag passed along with the bitmap is true when the code could
 * be drawn (the bitmap is then non-null).
 */
public class BitmapLoader implements Runnable {

    public interface Callback {
        void onBitmapLoaded(Bitmap bitmap, boolean success);
    }

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    final Callback callback;
    private final String text;
    private final int width;
    private final int height;

    public BitmapLoader(String text, int width, int height, Callback callback) {
        this.text = text;
        this.width = width;
        this.height = height;
        this.callback = callback;
    }

    public void load() {
        TaskExecutor.getInstance().execute(this);
    }

    @Override
    public void run() {
        Bitmap bitmap = null;
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    pixels[y * w + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
                }
            }
            bitmap = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            AppLogger.log("BitmapLoader", "encode failed: " + e);
        }
        mainHandler.post(new BitmapLoaderCallback(this, bitmap, bitmap != null));
    }

    /**
     * Delivers one result on the main thread.
     */
    abstract class BitmapTask implements Runnable {

        private final Bitmap bitmap;
        private final boolean loaded;

        BitmapTask(Bitmap bitmap, boolean loaded) {
            this.bitmap = bitmap;
            this.loaded = loaded;
        }

        @Override
        public void run() {
            onResult(bitmap, loaded);
        }

        public abstract void onResult(Bitmap bitmap, boolean loaded);
    }
}
