/*
 * Sets the notice screen's title field and attaches the next-step click listener; unbind reverses
 * both and throws if it is called twice.
 */
package com.zaldefen.ulifeplus.ui.devadd.addvoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.projectnursery.smartcameraplus.R;

public class AddVoiceNoticeActivity_ViewBinding implements Unbinder {
    private AddVoiceNoticeActivity target;

    private View nextStepView;

    @UiThread
    public AddVoiceNoticeActivity_ViewBinding(final AddVoiceNoticeActivity target, View source) {
        this.target = target;

        View view;
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
        // The button has no field of its own, so the view is kept only in nextStepView, where
        // unbind can clear its listener.
        view = Utils.findRequiredView(source, R.id.btn_add_dev_next_step, "method 'onClick'");
        nextStepView = view;
        view.setOnClickListener(new AddVoiceNoticeClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        AddVoiceNoticeActivity target = this.target;
        // target is cleared before the fields, so a repeat call fails at this null check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mTextTitle = null;

        nextStepView.setOnClickListener(null);
        nextStepView = null;


    }
}
