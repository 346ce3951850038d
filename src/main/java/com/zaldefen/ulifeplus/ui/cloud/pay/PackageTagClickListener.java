/*
 * Records which package view was tapped by storing the view's Integer tag in
 * CloudPackageActivity.selectedIndex.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import android.view.View;

class PackageTagClickListener implements View.OnClickListener {
    final CloudPackageActivity activity;

    PackageTagClickListener(CloudPackageActivity packageActivity) {
        this.activity = packageActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // The tag must have been set to an Integer: a null tag throws NullPointerException on
        // unboxing and any other type throws ClassCastException.
        this.activity.selectedIndex = ((Integer) v.getTag()).intValue();
        int i = 0;
        while (i < this.activity.views.size()) {
            View packageView = this.activity.views.get(i);
            i++;
        }
    }
}
