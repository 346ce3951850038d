/*
 * ButterKnife's DebouncingOnClickListener calls doClick only after filtering out rapid repeat
 * taps. This handler then passes the tapped view to AddQrScanActivity.onClick, which decides what
 * to do by the view's id.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QrScanButtonClick extends DebouncingOnClickListener {
    final AddQrScanActivity_ViewBinding binding;
    final AddQrScanActivity activity;

    QrScanButtonClick(AddQrScanActivity_ViewBinding binding, AddQrScanActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
