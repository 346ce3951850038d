/*
 * Shows a text label followed by a status icon and switches their look among three numeric states
 * passed to setBindStatus. The label is read from the layout attributes in the constructor, but
 * both child views are only built in onFinishInflate, so setBindStatus needs inflation to have
 * finished first. State 100 hides the icon, 101 spins an animated drawable next to a highlighted
 * label, and 102 shows a still icon next to a normal label.
 */
package com.zaldefen.ulifeplus.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldefen.ulifeplus.Styleables;
import com.projectnursery.smartcameraplus.R;

/**
 * 连接或者绑定状态显示控件;
 */

public class BindStatusView extends LinearLayout {
	TextView statusText;
	ImageView statusIcon;
	Context context;

	/**
	 * Color resource ids, resolved to actual colors each time they are applied.
	 */
	int normalColor = com.projectnursery.smartcameraplus.R.color.txt_nor_color;
	int activeColor = com.projectnursery.smartcameraplus.R.color._736d90;

	//显示的状态资源
	int connectedIcon = com.projectnursery.smartcameraplus.R.drawable.addev_connect;
	int animatingIcon = com.projectnursery.smartcameraplus.R.drawable.addev_animationview;
	
	String label;

	public BindStatusView(Context context, AttributeSet attrs){
		super(context, attrs);
		// Index 0 of the styleable array holds the label text; label stays null when that
		// attribute is absent.
		TypedArray ta = context.obtainStyledAttributes(attrs, Styleables.BindStatusView);
		if (ta != null){
			label = ta.getString(0);
			ta.recycle();
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		context = getContext();

		statusText = new TextView(context);
		statusText.setText(label);
		statusText.setTextColor(context.getResources().getColor(normalColor));
		addView(statusText);

		statusIcon = new ImageView(context);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Raw pixel gap between the label and the icon.
		params.leftMargin = 10;
		statusIcon.setLayoutParams(params);
		addView(statusIcon);
	}

	public void setBindStatus(int bindStatus) {
		// Codes other than 100, 101 and 102 match no case and leave the view unchanged.
		switch (bindStatus) {
		// 未连接;
		case 100: {
			statusText.setTextColor(context.getResources().getColor(normalColor));
			// The spin must be stopped before hiding, because the 101 animation repeats forever.
			statusIcon.clearAnimation();
			statusIcon.setVisibility(View.INVISIBLE);
		}
			break;
		// 正在连接;
		case 101: {
			statusText.setTextColor(context.getResources().getColor(activeColor));
			statusIcon.setImageResource(animatingIcon);
			// Pivots at 0.5 of the icon's own width and height, so it turns about its center, one
			// full turn every 2000 ms.
			RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
			Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(2000);

			rotate.setRepeatCount(Animation.INFINITE);
			rotate.setFillAfter(false);
			statusIcon.startAnimation(rotate);
			statusIcon.setVisibility(View.VISIBLE);
		}
			break;
		case 102: {
			statusText.setTextColor(context.getResources().getColor(normalColor));
			statusIcon.clearAnimation();
			statusIcon.setImageResource(connectedIcon);
			statusIcon.setVisibility(View.VISIBLE);
		}
			break;

		}

	}
}
