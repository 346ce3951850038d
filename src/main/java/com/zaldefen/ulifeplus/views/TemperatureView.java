/*
 * A custom view that draws a temperature icon with text beside it. The icon is one of three
 * bitmaps, chosen by a state code, and the text is painted in white to its right. setTemperature
 * stores both values and asks for a new layout and a redraw. onMeasure then sizes the view from
 * the normal icon's size plus the measured text width. The text size and the measured size both
 * come from the normal icon's dimensions only.
 */
package com.zaldefen.ulifeplus.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.projectnursery.smartcameraplus.R;

public class TemperatureView extends View {


    private Bitmap alarmBitmap;
    private Bitmap normalBitmap;
    private Bitmap lowTempAlarmBitmap;
    private Paint paint;
    private String text = "00℃";
    private int textWidth;
    private int bitmapWidth;
    private int bitmapHeight;
    private Context context;
    private int state;

    public TemperatureView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        alarmBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_temp_alarm);
        normalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_temp_nor);
        lowTempAlarmBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.low_temp_alarm);
        // Only the normal icon's size feeds the text size and onMeasure, even when an alarm icon
        // is the one drawn.
        bitmapWidth = normalBitmap.getWidth();
        bitmapHeight = normalBitmap.getHeight();
        paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        if(this.context.getResources().getBoolean(R.bool.is_voxx)){
            // Example: a 40-pixel-wide icon gives 40 / 2 * 1.8 = 36 when is_voxx is set, and 20
            // otherwise.
            paint.setTextSize(bitmapWidth/2*1.8f);
        }else{
            paint.setTextSize(bitmapWidth / 2);
        }
    }

    public void setTemperature(String text, int state) {
        this.state = state;
        this.text = text;
        // A text of another length changes the width that onMeasure gives.
        requestLayout();
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap bitmap;
        // State 6 picks the low-temperature icon, state 7 the alarm icon, and any other value the
        // normal icon.
        switch (state) {
            case 0:
                bitmap = normalBitmap;
                break;
            case 6:
                bitmap = lowTempAlarmBitmap;
                break;
            case 7:
                bitmap = alarmBitmap;
                break;
            default:
                bitmap = normalBitmap;
                break;
        }
        // The icon is drawn 20 pixels down, and onMeasure adds those 20 pixels to the height.
        canvas.drawBitmap(bitmap, 0, 20, null);
        if (!TextUtils.isEmpty(text)) {
            float textHeight = Math.abs(paint.ascent() - paint.descent());
            // The text starts 2 pixels left of the icon's right edge. Its baseline sits at the
            // ascent-to-descent height, so the glyphs fall inside the top of the view.
            canvas.drawText(text, bitmapWidth - 2, textHeight, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For empty or null text, textWidth keeps its last measured value instead of dropping to
        // 0.
        if (!TextUtils.isEmpty(text)) {
            textWidth = (int) paint.measureText(text, 0, text.length());
        }
        // Both incoming specs are ignored; the size comes only from the icon and the text.
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(bitmapWidth + textWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(bitmapHeight + 20, MeasureSpec.EXACTLY));
    }
}
