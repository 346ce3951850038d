/*
 * Relays clicks from one bound view to CloudPackageActivity.onClick, letting
 * DebouncingOnClickListener filter rapid repeat clicks before doClick runs.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloudPackageClickDelegate6 extends DebouncingOnClickListener {
    final CloudPackageActivity activity;
    final CloudPackageActivity_ViewBinding binding;

    CloudPackageClickDelegate6(CloudPackageActivity_ViewBinding binding2, CloudPackageActivity packageActivity) {
        this.binding = binding2;
        this.activity = packageActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View v) {
        // All the package delegates call this same onClick, so the View passed in is what tells
        // the activity which button was pressed.
        this.activity.onClick(v);
    }
}
