/*
 * Snaps a 0 to 100 seek bar to three sensitivity levels, 0, 50 and 100, when the user lifts the
 * finger. The bar is created in onFinishInflate, so setLevel only works after inflation. The
 * listener hears of a level only when the snapped value differs from the previous one.
 */
package com.zaldefen.ulifeplus.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.projectnursery.smartcameraplus.R;

/**灵敏度控件;
 * 0, 50, 100*/
public class MotionLevelView extends LinearLayout implements SeekBar.OnSeekBarChangeListener {
	private OnMotionLevelChangedListener listener;
	private int level = 0;
	public SeekBar seekBar;

	public MotionLevelView(Context context) {
		super(context);
	}

	public MotionLevelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public int getLevel(){
		return level;
	}

	public void setLevel(int level) {
		// The level is stored as given, without snapping.
		this.level = level;
		// Detaching the listener keeps this programmatic change from reaching the seek bar
		// callbacks.
		seekBar.setOnSeekBarChangeListener(null);
		seekBar.setProgress(level);
		seekBar.setOnSeekBarChangeListener(this);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		addView(inflate(getContext(), R.layout.layout_motion_view, null));
		seekBar = (SeekBar) findViewById(R.id.sb_sen);
		seekBar.setMax(100);
		seekBar.setProgress(level);
		seekBar.setOnSeekBarChangeListener(this);
	}
	

	/** 灵敏度等级发生变化 */
	public interface OnMotionLevelChangedListener {
		/** 等级发生变化
		 * @param sender 事件发出者;
		 * @param newLevel 新的灵敏度等级;可能为0,50, 或者100;
		 */
		void onLevelChanged(View sender, int newLevel);
	}

	public void setOnMotionLevelChangedListener(OnMotionLevelChangedListener listener) {
		this.listener = listener;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		int currProgress = seekBar.getProgress();
		int oldLevel = level;
		// Under 25 snaps to 0, 25 to 74 to 50, and 75 or more to 100; releasing at 60 while at 100
		// moves the bar to 50 and reports 50.
		if (currProgress < 25) {
			setLevel(0);
			if (oldLevel != 0 && listener != null) {
				listener.onLevelChanged(this, 0);
			}
		} else if (currProgress >= 25 && currProgress < 75) {
			setLevel(50);
			if (oldLevel != 50 && listener != null) {
				listener.onLevelChanged(this, 50);
			}
		} else if (currProgress >= 75) {
			setLevel(100);
			if (oldLevel != 100 && listener != null) {
				listener.onLevelChanged(this, 100);
			}
		}

	}
}
