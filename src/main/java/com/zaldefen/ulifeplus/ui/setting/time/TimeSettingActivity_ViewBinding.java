/*
 * ButterKnife-style binding for TimeSettingActivity. The constructor finds the title TextView and
 * two clickable views in source, keeps the clickable ones and attaches listeners that forward to
 * onViewClicked. unbind undoes this once, nulling the activity's field and detaching both
 * listeners.
 */
package com.zaldefen.ulifeplus.ui.setting.time;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.projectnursery.smartcameraplus.R;

public class TimeSettingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; the null check in unbind uses it to reject a second
     * call.
     */
    private TimeSettingActivity target;

    private View viewBackImg;
    private View viewResetTime;

    @UiThread
    public TimeSettingActivity_ViewBinding(TimeSettingActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw if an id is absent from source, so the layout must
        // contain text_title, back_img and btn_reset_time.
        target.mTextTitle = Utils
                .findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
        view = Utils
                .findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
        this.viewBackImg = view;
        view.setOnClickListener(new TimeBackClickListener(this, target));

        view = Utils
                .findRequiredView(source, R.id.btn_reset_time, "method 'onViewClicked'");
        this.viewResetTime = view;
        view.setOnClickListener(new TimeResetClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        TimeSettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so a repeated unbind reaches the exception above.
        this.target = null;

        target.mTextTitle = null;

        this.viewBackImg.setOnClickListener(null);
        this.viewBackImg = null;
        this.viewResetTime.setOnClickListener(null);
        this.viewResetTime = null;
    }
}
