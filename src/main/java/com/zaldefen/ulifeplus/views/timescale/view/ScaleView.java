/*
 * Draws a horizontal ruler: a baseline along the top of the content area and evenly spaced ticks
 * hanging from it, with the tick count taken from a static time scale shared by every instance.
 * onLayout computes the content bounds that both drawing steps read, and onMeasure makes the view
 * just tall enough for the baseline plus the longest tick.
 */
package com.zaldefen.ulifeplus.views.timescale.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.zaldefen.ulifeplus.views.dimens.Attrs;
import com.zaldefen.ulifeplus.views.timeline.model.TimeScale;

public class ScaleView extends View {
    private @ColorInt
    int lineColor;
    private float lineWidth;
    private float shortScaleHeight;
    private float mediumScaleHeight;
    private float longScaleHeight;

    private float contentLeft;
    private float contentRight;
    private float contentTop;
    private float contentBottom;

    private Paint paint;

    public ScaleView(Context context) {
        this(context, null);
    }

    public ScaleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Static, so changing it affects every ScaleView the next time each one draws.
     */
    public static TimeScale timeScale = TimeScale.TenSecond;

    public ScaleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }
    private void updateBounds() {
        contentLeft = getPaddingLeft();
        contentTop = getPaddingTop();
        contentRight = getMeasuredWidth() - getPaddingRight();
        contentBottom = getMeasuredHeight() - getPaddingBottom();
    }
    private void initAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, Attrs.ScaleView);

        @ColorInt int defaultColor = getResources().getColor(android.R.color.black);
        lineColor = ta.getColor(Attrs.ScaleView_lineColor, defaultColor);

        lineWidth = ta.getDimension(Attrs.ScaleView_lineWidth, 3);//default 3px
        shortScaleHeight = ta.getDimension(Attrs.ScaleView_shortScaleHeight, 30);//default value is 30px
        mediumScaleHeight = ta.getDimension(Attrs.ScaleView_mediumScaleHeight, 45);//default value is 45px
        longScaleHeight = ta.getDimension(Attrs.ScaleView_longScaleHeight, 60);//default value is 60px

        ta.recycle();

        paint = new Paint();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(lineColor);
        paint.setStrokeWidth(lineWidth);
    }
    /**
     * The line is moved down by half its width because a stroke is centered on its path; with
     * width 3 it sits at contentTop + 1.5, so its top edge meets the content top.
     */
    private void drawBaseline(Canvas canvas) {
        float startX = contentLeft;
        float startY = contentTop + (lineWidth / 2);
        float stopX = contentRight;
        float stopY = contentTop + (lineWidth /2);
        canvas.drawLine(startX, startY, stopX, stopY, paint);
    }

    private void drawScales(Canvas canvas){
        float startX = contentLeft;
        float startY = contentTop;

        // getScaleCount() intervals give count + 1 ticks: for a count of 10 over 1000px the step
        // is 100 and ticks fall at 0 through 1000, long at i = 0 and 10, medium at 5, short
        // elsewhere.
        float stepX = (contentRight - contentLeft)/(timeScale.getScaleCount());
        // Integer division picks the medium tick, so for an odd count such as 5 it lands on i = 2,
        // left of center.
        for(int i=0; i<=timeScale.getScaleCount(); i++){
            //first and last scale always are long.
            float scaleHeight = (i == 0 || i==timeScale.getScaleCount()) ?
                    longScaleHeight :
                    (i == (timeScale.getScaleCount()/2) ? mediumScaleHeight : shortScaleHeight);
            canvas.drawLine(startX, startY, startX, startY+scaleHeight, paint);
            startX += stepX;
        }
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBaseline(canvas);
        drawScales(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateBounds();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height covers the baseline stroke and the longest tick, truncated to int; with the
        // defaults that is 3 + 60 = 63px.
        int height = (int) (lineWidth+longScaleHeight);
        setMeasuredDimension(widthMeasureSpec, height);
    }
}
