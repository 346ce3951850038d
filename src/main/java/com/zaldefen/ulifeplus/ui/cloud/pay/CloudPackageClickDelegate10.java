/*
 * Forwards clicks on a bound CloudPackageActivity view to the activity's onClick, with
 * DebouncingOnClickListener filtering rapid repeat clicks before doClick is reached.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloudPackageClickDelegate10 extends DebouncingOnClickListener {
    final CloudPackageActivity activity;
    final CloudPackageActivity_ViewBinding binding;

    CloudPackageClickDelegate10(CloudPackageActivity_ViewBinding binding2, CloudPackageActivity packageActivity) {
        this.binding = binding2;
        this.activity = packageActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View v) {
        // The same onClick receives clicks from the other delegates too, so it must tell them
        // apart by the View it is given.
        this.activity.onClick(v);
    }
}
