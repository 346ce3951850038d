/*
 * Passes clicks on a bound CloudPackageActivity view to the activity's onClick, after
 * DebouncingOnClickListener has filtered out rapid repeat clicks.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloudPackageClickDelegate3 extends DebouncingOnClickListener {
    final CloudPackageActivity activity;
    final CloudPackageActivity_ViewBinding binding;

    CloudPackageClickDelegate3(CloudPackageActivity_ViewBinding binding2, CloudPackageActivity packageActivity) {
        this.binding = binding2;
        this.activity = packageActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View v) {
        // The View argument is the only thing the activity's onClick receives, so it must use it
        // to pick the action.
        this.activity.onClick(v);
    }
}
