/*
 * Debounced back-icon listener created by the password screen's binding; each accepted click
 * passes the view to the activity's onClick, which finishes the screen for the back id.
 */
package com.zaldefen.ulifeplus.ui.modifypsw;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyPswBackClickListener extends DebouncingOnClickListener {

    final ModifyPswActivity_ViewBinding binding;
    final ModifyPswActivity activity;

    ModifyPswBackClickListener(ModifyPswActivity_ViewBinding binding, ModifyPswActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onClick(p0);
    }
}
