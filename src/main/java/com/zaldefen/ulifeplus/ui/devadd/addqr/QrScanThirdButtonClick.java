/*
 * Debounced click handler for a third view. It shares the activity's onClick with the other two
 * handlers, so that method must branch on the clicked view's id to tell the taps apart.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QrScanThirdButtonClick extends DebouncingOnClickListener {
    final AddQrScanActivity_ViewBinding binding;
    final AddQrScanActivity activity;

    QrScanThirdButtonClick(AddQrScanActivity_ViewBinding binding, AddQrScanActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
