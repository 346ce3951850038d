/*
 * Debounced click handler for the voice scan screen that passes the clicked view to the activity's
 * onClick, so the activity can tell buttons apart by id.
 */
package com.zaldefen.ulifeplus.ui.devadd.addvoice;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddVoiceScanFirstClickListener extends DebouncingOnClickListener {
    final AddVoiceScanActivity_ViewBinding binding;
    final AddVoiceScanActivity activity;

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }

    AddVoiceScanFirstClickListener(AddVoiceScanActivity_ViewBinding binding, AddVoiceScanActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
}
