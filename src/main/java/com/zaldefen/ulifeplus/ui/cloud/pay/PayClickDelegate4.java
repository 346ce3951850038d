/*
 * Passes clicks on a bound view to PayActivity.onClick, with DebouncingOnClickListener filtering
 * rapid repeat clicks before doClick.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayClickDelegate4 extends DebouncingOnClickListener {
    final PayActivity activity;
    final PayActivity_ViewBinding binding;

    PayClickDelegate4(PayActivity_ViewBinding binding2, PayActivity payActivity) {
        this.binding = binding2;
        this.activity = payActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View v) {
        // The activity must use this View to tell this button from the other pay buttons.
        this.activity.onClick(v);
    }
}
