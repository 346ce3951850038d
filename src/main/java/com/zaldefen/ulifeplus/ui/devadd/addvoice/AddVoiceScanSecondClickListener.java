/*
 * Debounced click handler for the voice scan screen; like the first listener, it passes the
 * clicked view on so onClick can choose by id.
 */
package com.zaldefen.ulifeplus.ui.devadd.addvoice;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddVoiceScanSecondClickListener extends DebouncingOnClickListener {
    final AddVoiceScanActivity_ViewBinding binding;
    final AddVoiceScanActivity activity;

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }

    AddVoiceScanSecondClickListener(AddVoiceScanActivity_ViewBinding binding, AddVoiceScanActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
}
