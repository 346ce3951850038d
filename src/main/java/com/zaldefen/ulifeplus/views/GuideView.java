/*
 * Overlays a guide image on a frame layout, either placed at a target view found by id or aligned
 * with gravity and margins. The constructor reads all settings from the layout attributes and
 * registers a global layout listener; showGuide builds the image, attaches touch and click
 * listeners to the target and the image, and adds the image to this layout. readFlag and saveFlag
 * keep boolean flags in a private preferences file named after the class.
 */
package com.zaldefen.ulifeplus.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zaldefen.ulifeplus.Styleables;
import debug.log.core.impl.AppLogger;

/**
 * 新手引导控件;
 */

public class GuideView extends FrameLayout {
    //显示的模式;
    private int mode;
    //目标控件的id;
	private int targetViewId;
	//当显示图片的时候，所使用的图片id;
	private int highlightResId;
    //当模式为居中的时候，对齐的方式;
    private int gravity;
    //布局的各边距;
    private int leftMargin, rightMargin, topMargin, bottomMargin;
    //提示文字;
    String tipText;

	public GuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
	}

	public GuideView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		readAttributes(context, attrs);
	}

	void showGuide() {
		// Searches only this layout's own subtree; target is null when the id is 0 or the view is
		// not inside it.
		final View target = findViewById(targetViewId);

		ImageView guideView = new ImageView(getContext());
		guideView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		// Resource 0 means no attribute was set, so the image view is added without a picture.
		if (highlightResId > 0) {
			guideView.setImageResource(highlightResId);
		}

		if (target != null) {
			target.setOnTouchListener(new GuideTouchListener(this, guideView));
		}
		guideView.setOnClickListener(new GuideClickListener(this, guideView, target));

		//如果是自动进行坐标辅助;
		if (mode == 1 && target != null) {
			// Stays -1 when the platform has no status bar height resource.
			int statusBarHeight = -1;

			int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
			if (identifier > 0) {
				statusBarHeight = getResources().getDimensionPixelSize(identifier);
				AppLogger.debug("GuideView", "statusBarHeight=" + statusBarHeight);
			}

			Rect rect = new Rect();
			target.getGlobalVisibleRect(rect);
			int top = (int) rect.centerX();
			int left = (int) rect.centerY() - statusBarHeight;
			AppLogger.debug("GuideView", "top=" + top);
			AppLogger.debug("GuideView", "left=" + left);
			// TOP|LEFT gravity puts the image at the layout origin, so setX and setY below act as
			// absolute offsets.
			addView(guideView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));

			// X gets the target's center x and Y its center y minus the status bar height; a
			// target at (100,200)-(300,400) with a 60 px bar puts the image corner at (200, 240).
			guideView.setX(top);
			guideView.setY(left);
		} else {
			// Used when mode is not 1 or the target was not found.
			LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity);
			lp.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
			addView(guideView, lp);
		}

	}

	void readAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
        TypedArray styled = context.obtainStyledAttributes(attrs, Styleables.GuideView);
        String targetName = styled.getString(3);
        // The target is given by resource name and looked up in the app package; no name gives id
        // 0.
        targetViewId = targetName == null ? 0 : getResources().getIdentifier(targetName, "id",
                context.getPackageName());
        gravity = styled.getInt(0, Gravity.CENTER);
        highlightResId = styled.getResourceId(1, 0);
        leftMargin = styled.getDimensionPixelSize(5, 0);
        rightMargin = styled.getDimensionPixelSize(6, 0);
        topMargin = styled.getDimensionPixelSize(7, 0);
        bottomMargin = styled.getDimensionPixelSize(4, 0);
        tipText = styled.getString(8);
        // Mode defaults to 1, the placement that follows the target.
        mode = styled.getInt(2, 1);
        styled.recycle();

        // A new listener is registered on every construction.
        getViewTreeObserver().addOnGlobalLayoutListener(new GuideLayoutListener(this));
	}

	boolean readFlag(String key, boolean defaultValue) {
		return getContext().getSharedPreferences(GuideView.class.getSimpleName(), Context.MODE_PRIVATE).getBoolean(key, defaultValue);
	}

	void saveFlag(String key, boolean doneValue) {
		SharedPreferences preferences = getContext().getSharedPreferences(GuideView.class.getSimpleName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(key, doneValue);
		// commit writes synchronously and blocks the calling thread until the file is saved.
		editor.commit();
	}
    
    

}
