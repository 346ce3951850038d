/*
 * Debounced Save-button listener created by the binding; accepted clicks go to the activity's
 * onClick, which submits the trimmed fields for the Save id.
 */
package com.zaldefen.ulifeplus.ui.modifypsw;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyPswSaveClickListener extends DebouncingOnClickListener {

    final ModifyPswActivity_ViewBinding binding;
    final ModifyPswActivity activity;

    ModifyPswSaveClickListener(ModifyPswActivity_ViewBinding binding, ModifyPswActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onClick(p0);
    }
}
