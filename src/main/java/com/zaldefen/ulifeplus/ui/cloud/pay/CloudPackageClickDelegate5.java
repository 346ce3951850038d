/*
 * Hands clicks on a bound view to CloudPackageActivity.onClick, with DebouncingOnClickListener
 * filtering rapid repeat clicks before doClick runs.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloudPackageClickDelegate5 extends DebouncingOnClickListener {
    final CloudPackageActivity activity;
    final CloudPackageActivity_ViewBinding binding;

    CloudPackageClickDelegate5(CloudPackageActivity_ViewBinding binding2, CloudPackageActivity packageActivity) {
        this.binding = binding2;
        this.activity = packageActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View v) {
        // The clicked View is forwarded as is, so the activity's onClick must branch on it to pick
        // this button's action.
        this.activity.onClick(v);
    }
}
