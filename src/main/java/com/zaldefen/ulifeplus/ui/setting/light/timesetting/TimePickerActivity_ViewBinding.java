/*
 * ButterKnife-style binder for TimePickerActivity. The constructor looks up each required view by
 * id, assigns it to the activity's fields and attaches debounced click listeners to the left and
 * right texts. unbind reverses all of this once, clearing the fields and detaching the listeners.
 */
package com.zaldefen.ulifeplus.ui.setting.light.timesetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.projectnursery.smartcameraplus.R;
import com.wx.wheelview.widget.WheelView;

public class TimePickerActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which marks the bindings as already cleared.
     */
    private TimePickerActivity target;

    private View leftTextView;
    private View rightTextView;

    @UiThread
    public TimePickerActivity_ViewBinding(TimePickerActivity target, View source) {
        this.target = target;

        // The required lookups throw if the id is absent from the layout, and their quoted strings
        // are used in that error message.
        target.mBackImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'mBackImg'", ImageView.class);
        // The view is found once and then cast, so the field and the click listener share the same
        // instance.
        View view = Utils.findRequiredView(source, R.id.left_text, "field 'mLeftText' and method 'onViewClicked'");
        target.mLeftText = Utils.castView(view, R.id.left_text, "field 'mLeftText'", TextView.class);
        // Kept only so that unbind can detach its listener later.
        leftTextView = view;
        view.setOnClickListener(new TimePickerLeftClickListener(this, target));
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_text, "field 'mRightText' and method 'onViewClicked'");
        target.mRightText = Utils.castView(view, R.id.right_text, "field 'mRightText'", TextView.class);
        rightTextView = view;
        view.setOnClickListener(new TimePickerRightClickListener(this, target));
        target.mWheelViewHour = Utils.findRequiredViewAsType(source, R.id.wheelView_hour, "field 'mWheelViewHour'", WheelView.class);
        target.mWheelViewMinute = Utils.findRequiredViewAsType(source, R.id.wheelView_minute, "field 'mWheelViewMinute'", WheelView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TimePickerActivity target = this.target;
        // Calling unbind a second time fails here instead of acting on nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackImg = null;
        target.mLeftText = null;
        target.mTextTitle = null;
        target.mRightText = null;
        target.mWheelViewHour = null;
        target.mWheelViewMinute = null;

        // Detaching the listeners drops their references to the activity.
        leftTextView.setOnClickListener(null);
        leftTextView = null;
        rightTextView.setOnClickListener(null);
        rightTextView = null;
    }
}
