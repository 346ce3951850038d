// Stand-in for com.github.barteksc.pdfviewer.PDFView (AndroidPdfViewer, not served by Maven Central):
// shows a PDF file's pages one after the other, rendered with android.graphics.pdf.PdfRenderer at the
// view's width; dragging scrolls through them.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.util.LruCache;
import android.view.MotionEvent;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.io.File;
import java.io.IOException;

public class PDFView extends View {

    private static final String TAG = "PDFView";

    private PdfRenderer renderer;
    private ParcelFileDescriptor descriptor;
    /** Page sizes in PDF points. */
    private int[] pageWidths = new int[0];
    private int[] pageHeights = new int[0];
    private boolean horizontal;
    private float scroll;
    private float lastX;
    private float lastY;
    private final LruCache<Integer, Bitmap> pages = new LruCache<>(4);

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** Settings of one load; load() opens the file and shows it. */
    public class Configurator {
        private final File file;
        private int defaultPage;
        private boolean swipeHorizontal;
        private OnLoadCompleteListener onLoadCompleteListener;

        private Configurator(File file) {
            this.file = file;
        }

        /** Page shown first, counted from 0. */
        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        /** Pages side by side (true) or one under the other (false, the default). */
        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoadCompleteListener = listener;
            return this;
        }

        public void load() {
            open(this);
        }
    }

    private void open(Configurator c) {
        recycle();
        horizontal = c.swipeHorizontal;
        try {
            if (c.file == null) throw new IOException("no file");
            descriptor = ParcelFileDescriptor.open(c.file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
            int n = renderer.getPageCount();
            pageWidths = new int[n];
            pageHeights = new int[n];
            for (int i = 0; i < n; i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                pageWidths[i] = page.getWidth();
                pageHeights[i] = page.getHeight();
                page.close();
            }
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot open " + c.file, e);
            recycle();
            return;
        }
        scroll = 0;
        for (int i = 0; i < Math.min(c.defaultPage, pageWidths.length); i++) scroll += extent(i);
        invalidate();
        if (c.onLoadCompleteListener != null) c.onLoadCompleteListener.loadComplete(pageWidths.length);
    }

    /** Scale from PDF points to px: a page fills the view's width (vertical) or height (horizontal). */
    private float scale(int i) {
        if (horizontal) return getHeight() > 0 ? (float) getHeight() / pageHeights[i] : 1f;
        return getWidth() > 0 ? (float) getWidth() / pageWidths[i] : 1f;
    }

    /** Length of page i along the scroll direction, in px. */
    private float extent(int i) {
        return (horizontal ? pageWidths[i] : pageHeights[i]) * scale(i);
    }

    private float totalExtent() {
        float t = 0;
        for (int i = 0; i < pageWidths.length; i++) t += extent(i);
        return t;
    }

    private Bitmap page(int i) {
        Bitmap b = pages.get(i);
        if (b != null || renderer == null) return b;
        float s = scale(i);
        int w = Math.max(1, (int) (pageWidths[i] * s));
        int h = Math.max(1, (int) (pageHeights[i] * s));
        b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.WHITE);
        PdfRenderer.Page p = renderer.openPage(i);
        try {
            p.render(b, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        } finally {
            p.close();
        }
        pages.put(i, b);
        return b;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        pages.evictAll();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float viewExtent = horizontal ? getWidth() : getHeight();
        float pos = -scroll;
        for (int i = 0; i < pageWidths.length; i++) {
            float e = extent(i);
            if (pos + e > 0 && pos < viewExtent) {
                Bitmap b = page(i);
                if (b != null) {
                    if (horizontal) canvas.drawBitmap(b, pos, 0, null);
                    else canvas.drawBitmap(b, 0, pos, null);
                }
            }
            pos += e;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || pageWidths.length == 0) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float d = horizontal ? lastX - event.getX() : lastY - event.getY();
                lastX = event.getX();
                lastY = event.getY();
                float max = Math.max(0, totalExtent() - (horizontal ? getWidth() : getHeight()));
                scroll = Math.max(0, Math.min(max, scroll + d));
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private void recycle() {
        pages.evictAll();
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException ignored) {
            }
            descriptor = null;
        }
        pageWidths = new int[0];
        pageHeights = new int[0];
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }
}
