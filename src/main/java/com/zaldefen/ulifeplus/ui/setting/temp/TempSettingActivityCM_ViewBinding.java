/*
 * Extends the base binding with the cancel text. The parent constructor binds every shared view
 * first, then this one finds the cancel view, stores it on the activity and attaches its click
 * listener.
 */
package com.zaldefen.ulifeplus.ui.setting.temp;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.projectnursery.smartcameraplus.R;

public class TempSettingActivityCM_ViewBinding extends TempSettingActivity_ViewBinding {
    private TempSettingActivityCM target;

    private View cancelView;

    @UiThread
    public TempSettingActivityCM_ViewBinding(TempSettingActivityCM target, View source) {
        super(target, source);
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.txt_cancel, "field 'Txtcancel' and method 'onViewClicked'");
        target.Txtcancel = Utils.castView(view, R.id.txt_cancel, "field 'Txtcancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new TempCmClickListener(this, target));
    }

    @Override
    public void unbind() {
        // This class's cancel binding is cleared before the base one is. A second call throws,
        // because target is already null.
        TempSettingActivityCM target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.Txtcancel = null;
            cancelView.setOnClickListener(null);
            cancelView = null;
            super.unbind();
        }
    }
}
