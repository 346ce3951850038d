package com.zaldefen.ulifeplus.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of a settings screen: an optional icon, a title on the left, an optional red tip dot and
 * a text on the right, then either a switch (android:checkable="true") or a right arrow.
 * <p>
 * Layout attributes: android:src (icon), android:text (title), android:checkable (switch row) and
 * android:checked (initial switch state).
 */
public class SettingItemView extends LinearLayout implements CompoundButton.OnCheckedChangeListener {

    /**
     * Told when the user flips the switch of a row. setChecked from code does not report.
     */
    public interface SettingItemCheckListener {
        void onItemCheckedChanged(SettingItemView view, boolean isChecked);
    }

    // Framework attributes, in ascending id order as obtainStyledAttributes needs.
    private static final int[] ATTRS = {android.R.attr.checked, android.R.attr.src,
            android.R.attr.text, android.R.attr.checkable};
    private static final int ATTR_CHECKED = 0;
    private static final int ATTR_SRC = 1;
    private static final int ATTR_TEXT = 2;
    private static final int ATTR_CHECKABLE = 3;

    private final ImageView iconView;
    private final TextView leftTextView;
    private final View tipView;
    private final TextView rightTextView;
    private final SwitchCompat switchView;
    private final ArrowView arrowView;
    private SettingItemCheckListener checkListener;
    private boolean settingChecked;

    public SettingItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(48));
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(dp(16), 0, dp(16), 0);
        }

        iconView = new ImageView(context);
        LayoutParams iconLp = new LayoutParams(dp(24), dp(24));
        iconLp.rightMargin = dp(12);
        addView(iconView, iconLp);

        leftTextView = new TextView(context);
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        leftTextView.setTextColor(Color.BLACK);
        leftTextView.setSingleLine(true);
        addView(leftTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        tipView = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        tipView.setBackground(dot);
        LayoutParams tipLp = new LayoutParams(dp(8), dp(8));
        tipLp.rightMargin = dp(8);
        addView(tipView, tipLp);

        rightTextView = new TextView(context);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightTextView.setTextColor(Color.GRAY);
        rightTextView.setSingleLine(true);
        addView(rightTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        switchView = new SwitchCompat(context);
        addView(switchView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        arrowView = new ArrowView(context);
        LayoutParams arrowLp = new LayoutParams(dp(16), dp(16));
        arrowLp.leftMargin = dp(4);
        addView(arrowView, arrowLp);

        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS, defStyleAttr, 0);
        Drawable icon = a.getDrawable(ATTR_SRC);
        CharSequence title = a.getText(ATTR_TEXT);
        boolean checkable = a.getBoolean(ATTR_CHECKABLE, false);
        boolean checked = a.getBoolean(ATTR_CHECKED, false);
        a.recycle();

        iconView.setImageDrawable(icon);
        iconView.setVisibility(icon == null ? GONE : VISIBLE);
        leftTextView.setText(title);
        tipView.setVisibility(GONE);
        switchView.setVisibility(checkable ? VISIBLE : GONE);
        arrowView.setVisibility(checkable ? GONE : VISIBLE);
        setChecked(checked);
        switchView.setOnCheckedChangeListener(this);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnCheckedChangeListener(SettingItemCheckListener listener) {
        this.checkListener = listener;
    }

    /**
     * Sets the switch without telling the listener, so state read back from a device is not sent
     * to it again.
     */
    public void setChecked(boolean checked) {
        settingChecked = true;
        switchView.setChecked(checked);
        settingChecked = false;
    }

    public boolean isChecked() {
        return switchView.isChecked();
    }

    public void setLeftText(CharSequence text) {
        leftTextView.setText(text);
    }

    public void setRightText(CharSequence text) {
        rightTextView.setText(text);
    }

    public void setRightIconVisibility(int visibility) {
        arrowView.setVisibility(visibility);
    }

    public void setTipVisibility(int visibility) {
        tipView.setVisibility(visibility);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        switchView.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.5f);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!settingChecked && checkListener != null) {
            checkListener.onItemCheckedChanged(this, isChecked);
        }
    }

    /**
     * The right arrow: a chevron drawn with two strokes.
     */
    private static class ArrowView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        ArrowView(Context context) {
            super(context);
            paint.setColor(Color.GRAY);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            float h = getHeight();
            paint.setStrokeWidth(Math.max(2f, w / 8f));
            path.reset();
            path.moveTo(w * 0.35f, h * 0.2f);
            path.lineTo(w * 0.65f, h * 0.5f);
            path.lineTo(w * 0.35f, h * 0.8f);
            canvas.drawPath(path, paint);
        }
    }
}
