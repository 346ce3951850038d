/*
 * Sends clicks from a bound view to PayActivity.onClick, letting DebouncingOnClickListener filter
 * rapid repeat clicks first.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayClickDelegate3 extends DebouncingOnClickListener {
    final PayActivity activity;
    final PayActivity_ViewBinding binding;

    PayClickDelegate3(PayActivity_ViewBinding binding2, PayActivity payActivity) {
        this.binding = binding2;
        this.activity = payActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View v) {
        // Only the View reaches the activity, so its onClick must branch on it.
        this.activity.onClick(v);
    }
}
