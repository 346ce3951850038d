package com.zaldefen.ulifeplus.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A control button of the play screens: an icon above a label. While loading it either shows a
 * spinner in place of the icon (the default) or, with setNeedLoading(false), switches to its
 * second icon.
 */
public class StateButton extends LinearLayout {
    private final FrameLayout iconFrame;
    private final ImageView iconView;
    private final ProgressBar loadingView;
    private final TextView textView;
    private int normalResId;
    private int loadingResId;
    private boolean needLoading = true;
    private boolean loading;
    private boolean touchEnabled = true;

    public StateButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);

        iconFrame = new FrameLayout(context);
        iconView = new ImageView(context);
        iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        iconView.setDuplicateParentStateEnabled(true);
        iconFrame.addView(iconView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loadingView = new ProgressBar(context);
        loadingView.setIndeterminate(true);
        loadingView.setVisibility(GONE);
        iconFrame.addView(loadingView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(iconFrame, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setDuplicateParentStateEnabled(true);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * @param normalResId  icon shown normally
     * @param loadingResId icon shown while loading when no spinner is used
     */
    public void setImageResources(int normalResId, int loadingResId) {
        this.normalResId = normalResId;
        this.loadingResId = loadingResId;
        iconView.setImageResource(loading && !needLoading ? loadingResId : normalResId);
    }

    public void setImageResource(int resId) {
        iconView.setImageResource(resId);
    }

    /**
     * @param size    icon height in px
     * @param spacing gap between icon and label in px
     * @param width   icon width in px, or a LayoutParams constant such as WRAP_CONTENT
     */
    public void setImageParams(int size, int spacing, int width) {
        LayoutParams lp = (LayoutParams) iconFrame.getLayoutParams();
        lp.height = size;
        lp.width = width;
        iconFrame.setLayoutParams(lp);
        LayoutParams textLp = (LayoutParams) textView.getLayoutParams();
        textLp.topMargin = spacing;
        textView.setLayoutParams(textLp);
    }

    public void setText(int resId) {
        textView.setText(resId);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setNeedLoading(boolean needLoading) {
        this.needLoading = needLoading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        if (needLoading) {
            loadingView.setVisibility(loading ? VISIBLE : GONE);
            iconView.setVisibility(loading ? INVISIBLE : VISIBLE);
        } else {
            loadingView.setVisibility(GONE);
            iconView.setVisibility(VISIBLE);
            int resId = loading ? loadingResId : normalResId;
            if (resId != 0) {
                iconView.setImageResource(resId);
            }
        }
    }

    /**
     * While off, touches are dropped before any touch or click listener sees them.
     */
    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return touchEnabled && super.dispatchTouchEvent(event);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setEnabled(enabled);
        }
        iconView.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.5f);
    }
}
