/*
 * Forwards clicks on a bound PackageOrderActivity view to the activity's onClick, with
 * DebouncingOnClickListener filtering rapid repeat clicks first.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PackageOrderClickDelegate extends DebouncingOnClickListener {
    final PackageOrderActivity activity;
    final PackageOrderActivity_ViewBinding binding;

    PackageOrderClickDelegate(PackageOrderActivity_ViewBinding binding2, PackageOrderActivity cloudPayActivity) {
        this.binding = binding2;
        this.activity = cloudPayActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View v) {
        // The View is passed through unchanged, so the activity's onClick must branch on it.
        this.activity.onClick(v);
    }
}
