/*
 * Forwards clicks on a bound view to CloudPackageActivity.onClick, with DebouncingOnClickListener
 * filtering rapid repeat clicks before doClick is reached.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloudPackageClickDelegate7 extends DebouncingOnClickListener {
    final CloudPackageActivity activity;
    final CloudPackageActivity_ViewBinding binding;

    CloudPackageClickDelegate7(CloudPackageActivity_ViewBinding binding2, CloudPackageActivity packageActivity) {
        this.binding = binding2;
        this.activity = packageActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View v) {
        // The activity's shared onClick must branch on the View passed here to know which button
        // was tapped.
        this.activity.onClick(v);
    }
}
