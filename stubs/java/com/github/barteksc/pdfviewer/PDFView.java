// Stand-in for com.github.barteksc.pdfviewer.PDFView (AndroidPdfViewer, not served by Maven Central;
// it renders through the native pdfium library, which is absent, as is the platform's PdfRenderer on
// the JVM): reads the PDF file's page objects and page size (its first /MediaBox) and shows each page
// as a blank sheet of that size at the view's width, one after the other; dragging scrolls through
// them. A file that is missing or not a PDF is not loaded.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {

    private static final String TAG = "PDFView";

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern MEDIA_BOX = Pattern.compile(
            "/MediaBox\\s*\\[\\s*(-?[\\d.]+)\\s+(-?[\\d.]+)\\s+(-?[\\d.]+)\\s+(-?[\\d.]+)\\s*\\]");

    private final Paint sheet = new Paint();
    /** Page sizes in PDF points. */
    private int[] pageWidths = new int[0];
    private int[] pageHeights = new int[0];
    private boolean horizontal;
    private float scroll;
    private float lastX;
    private float lastY;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sheet.setColor(Color.WHITE);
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
        String text;
        try {
            if (c.file == null) throw new IOException("no file");
            text = new String(Files.readAllBytes(c.file.toPath()), StandardCharsets.ISO_8859_1);
            if (!text.startsWith("%PDF-")) throw new IOException("not a PDF");
        } catch (IOException e) {
            Log.e(TAG, "cannot open " + c.file, e);
            return;
        }
        int width = 612;
        int height = 792;
        Matcher box = MEDIA_BOX.matcher(text);
        if (box.find()) {
            width = Math.max(1, (int) (Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1))));
            height = Math.max(1, (int) (Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2))));
        }
        int n = 0;
        for (Matcher page = PAGE.matcher(text); page.find(); ) n++;
        pageWidths = new int[n];
        pageHeights = new int[n];
        for (int i = 0; i < n; i++) {
            pageWidths[i] = width;
            pageHeights[i] = height;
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

    @Override
    protected void onDraw(Canvas canvas) {
        float viewExtent = horizontal ? getWidth() : getHeight();
        float pos = -scroll;
        for (int i = 0; i < pageWidths.length; i++) {
            float e = extent(i);
            if (pos + e > 0 && pos < viewExtent) {
                if (horizontal) canvas.drawRect(pos, 0, pos + e, pageHeights[i] * scale(i), sheet);
                else canvas.drawRect(0, pos, pageWidths[i] * scale(i), pos + e, sheet);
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
        pageWidths = new int[0];
        pageHeights = new int[0];
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }
}
