/*
 * Relays clicks on a bound PayActivity view to its onClick, with DebouncingOnClickListener
 * filtering rapid repeat clicks first.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayClickDelegate2 extends DebouncingOnClickListener {
    final PayActivity activity;
    final PayActivity_ViewBinding binding;

    PayClickDelegate2(PayActivity_ViewBinding binding2, PayActivity payActivity) {
        this.binding = binding2;
        this.activity = payActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View v) {
        // The same onClick serves every pay delegate, so it must tell them apart by the View.
        this.activity.onClick(v);
    }
}
