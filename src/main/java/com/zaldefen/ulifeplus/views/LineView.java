/*
 * Draws a scale-like mark: three short vertical ticks at the left edge, the center and the right
 * edge, standing on a horizontal line across the view's middle.
 */
package com.zaldefen.ulifeplus.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.projectnursery.smartcameraplus.R;
import debug.log.core.impl.AppLogger;

public class LineView extends View {
	/**
	 * Pixel width of every line; the edge ticks are inset by half of it so they stay inside the
	 * view.
	 */
	private int strokeWidth = 4; 
	private int viewWidth, viewHeight;
	private Paint paint = new Paint(Paint.DITHER_FLAG);

	public LineView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(getResources().getColor(R.color._bbbbbb));
		paint.setStrokeWidth(strokeWidth);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Sizes come from the measure specs, and these are what onDraw uses.
		viewWidth = MeasureSpec.getSize(widthMeasureSpec);
		viewHeight = MeasureSpec.getSize(heightMeasureSpec);
		AppLogger.debug("View", "widht=" + viewWidth + ";height=" + viewHeight);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		//左侧;
		canvas.drawLine(strokeWidth / 2, (int)(viewHeight / 4f), strokeWidth / 2 , viewHeight / 2
		, paint);
		//中间;
		canvas.drawLine(viewWidth / 2, (int)(viewHeight / 4f), viewWidth / 2 , viewHeight / 2
		, paint);
		//右侧;
		canvas.drawLine(viewWidth - strokeWidth / 2 , (int)(viewHeight / 4f), viewWidth - strokeWidth / 2 , viewHeight / 2
		, paint);

		//底部;
		canvas.drawLine(0, viewHeight / 2, viewWidth, viewHeight / 2, paint);
		
	}

}
