/*
 * Debounced click handler for a second view of the QR scan screen. The base class drops quick
 * repeat taps before doClick forwards the view to AddQrScanActivity.onClick.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QrScanSecondButtonClick extends DebouncingOnClickListener {
    final AddQrScanActivity_ViewBinding binding;
    final AddQrScanActivity activity;

    QrScanSecondButtonClick(AddQrScanActivity_ViewBinding binding, AddQrScanActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
